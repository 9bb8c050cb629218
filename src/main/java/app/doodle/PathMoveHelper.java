/*
 * A single forwarder: it starts a new contour at (x, length * numerator / denominator) by way of
 * PathMoveScaled.
 */
package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the name DecorativeSceneView calls.
 */
public class PathMoveHelper {

    public static void moveTo(float length, float numerator, float denominator, Path path, float x) {
        PathMoveScaled.moveTo(length, numerator, denominator, path, x);
    }
}
