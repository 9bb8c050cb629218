package app.doodle;

/**
 * Whole-number drawing offsets: d - a * b / c.
 */
public class Geometry {

    public static int scaledOffset(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offset(int a, int b, int c, int d) {
        return scaledOffset(a, b, c, d);
    }

    public static int offsetRadius(int a, int b, int c, int d) {
        return scaledOffset(a, b, c, d);
    }

    public static int subtractPercent(int a, int b, int c, int d) {
        return scaledOffset(a, b, c, d);
    }

    public static int scaleAndOffset(int a, int b, int c, int d) {
        return scaledOffset(a, b, c, d);
    }
}
