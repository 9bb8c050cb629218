package geometry;

/**
 * a * b / c + d in floats.
 */
public class GlyphMathHelper {

    public static float addScaled(float a, float b, float c, float d) {
        return a * b / c + d;
    }
}
