package app.doodle;

/**
 * Drawing offsets in floats: d - a * b / c.
 */
public class PathMath {

    public static float subtractScaled(float a, float b, float c, float d) {
        return d - a * b / c;
    }

    public static float mirrorPercent(float a, float b, float c, float d) {
        return subtractScaled(a, b, c, d);
    }
}
