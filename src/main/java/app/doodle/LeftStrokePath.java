/*
 * Each method passes its arguments to PathMoveScaled.moveTo. That starts a new contour at (x,
 * length * numerator / denominator) without drawing anything, so the next lineTo begins from
 * there; length 400 with 1/4 gives y 100.
 */
package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the names the doodles call.
 */
public class LeftStrokePath {

    public static void apply(float length, float numerator, float denominator, Path path, float x) {
        PathMoveScaled.moveTo(length, numerator, denominator, path, x);
    }

    public static void moveToScaled(float length, float numerator, float denominator, Path path, float x) {
        PathMoveScaled.moveTo(length, numerator, denominator, path, x);
    }

    public static void addPoint(float length, float numerator, float denominator, Path path, float x) {
        PathMoveScaled.moveTo(length, numerator, denominator, path, x);
    }
}
