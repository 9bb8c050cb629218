package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the names the doodles call.
 */
public class LeftStrokePath {

    public static void apply(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }

    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }

    public static void addPoint(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }
}
