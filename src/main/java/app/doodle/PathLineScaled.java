package app.doodle;

import android.graphics.Path;

/**
 * Draws a line to (x, a * b / c): a point at a fraction of a length.
 */
public class PathLineScaled {

    public static void lineTo(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }
}
