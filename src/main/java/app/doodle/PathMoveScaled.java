/*
 * Float arithmetic, so length 900, numerator 2 and denominator 3 start the new contour at y 600.0.
 */
package app.doodle;

import android.graphics.Path;

/**
 * Moves the path to (x, length * numerator / denominator): a point at a fraction of a length.
 */
public class PathMoveScaled {

    public static void moveTo(float length, float numerator, float denominator, Path path, float x) {
        path.moveTo(x, length * numerator / denominator);
    }
}
