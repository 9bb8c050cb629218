package app.doodle;

import android.graphics.Path;

/**
 * Draws a line to (x, c - a / b).
 */
public class PathLineFromEdge {

    public static void lineTo(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }
}
