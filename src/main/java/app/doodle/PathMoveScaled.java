package app.doodle;

import android.graphics.Path;

/**
 * Moves the path to (x, a * b / c): a point at a fraction of a length.
 */
public class PathMoveScaled {

    public static void moveTo(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }
}
