package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the name DecorativeSceneView calls.
 */
public class PathMoveHelper {

    public static void moveTo(float a, float b, float c, Path path, float x) {
        PathMoveScaled.moveTo(a, b, c, path, x);
    }
}
