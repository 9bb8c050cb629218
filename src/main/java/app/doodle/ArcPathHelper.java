/*
 * Offers two names for one call: both methods pass all five arguments unchanged to
 * PathMoveScaled.moveTo, so they behave identically.
 */
package app.doodle;

import android.graphics.Path;

/**
 * PathMoveScaled.moveTo under the names the doodles call.
 */
public class ArcPathHelper {

    public static void moveToPercent(float length, float part, float whole, Path path, float x) {
        PathMoveScaled.moveTo(length, part, whole, path, x);
    }

    public static void moveToScaled(float length, float part, float whole, Path path, float x) {
        PathMoveScaled.moveTo(length, part, whole, path, x);
    }
}
