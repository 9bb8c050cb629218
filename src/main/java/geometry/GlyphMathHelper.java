/*
 * Scales a float by a ratio and then shifts it; for example, 10 * 3 / 2 + 1 gives 16.
 */
package geometry;

/**
 * value * multiplier / divisor + offset in floats.
 */
public class GlyphMathHelper {

    public static float addScaled(float value, float multiplier, float divisor, float offset) {
        return value * multiplier / divisor + offset;
    }
}
