/*
 * Float division, so length 300, numerator 1 and denominator 3 give y 100.0, and that end point
 * becomes the path's current point.
 */
package app.doodle;

import android.graphics.Path;

/**
 * Draws a line to (x, length * numerator / denominator): a point at a fraction of a length.
 */
public class PathLineScaled {

    public static void lineTo(float length, float numerator, float denominator, Path path, float x) {
        path.lineTo(x, length * numerator / denominator);
    }
}
