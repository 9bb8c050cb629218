/*
 * All four methods pass their arguments unchanged to PathLineScaled.lineTo, so each one draws a
 * straight segment from the path's current point to (x, length * numerator / denominator). For
 * example, length 200, numerator 3 and denominator 4 end the segment at y 150. Picking any one of
 * the names gives the same result.
 */
package app.doodle;

import android.graphics.Path;

/**
 * PathLineScaled.lineTo under the names the doodles call.
 */
public class CurvePathHelper {

    public static void apply(float length, float numerator, float denominator, Path path, float x) {
        PathLineScaled.lineTo(length, numerator, denominator, path, x);
    }

    public static void lineToScaled(float length, float numerator, float denominator, Path path, float x) {
        PathLineScaled.lineTo(length, numerator, denominator, path, x);
    }

    public static void lineToPercent(float length, float numerator, float denominator, Path path, float x) {
        PathLineScaled.lineTo(length, numerator, denominator, path, x);
    }

    public static void addPoint(float length, float numerator, float denominator, Path path, float x) {
        PathLineScaled.lineTo(length, numerator, denominator, path, x);
    }
}
