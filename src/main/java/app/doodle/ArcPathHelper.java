package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the names the doodles call.
 */
public class ArcPathHelper {

    public static void moveToPercent(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }

    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }
}
