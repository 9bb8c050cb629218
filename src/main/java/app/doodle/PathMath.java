/*
 * mirrorPercent returns exactly what subtractScaled returns. For example, length 400, numerator
 * 25, denominator 100 and from 400 give 400 - 100 = 300, and a zero denominator yields an infinite
 * result rather than throwing.
 */
package app.doodle;

/**
 * Drawing offsets in floats: from - length * numerator / denominator.
 */
public class PathMath {

    public static float subtractScaled(float length, float numerator, float denominator, float from) {
        return from - length * numerator / denominator;
    }

    public static float mirrorPercent(float length, float numerator, float denominator, float from) {
        return subtractScaled(length, numerator, denominator, from);
    }
}
