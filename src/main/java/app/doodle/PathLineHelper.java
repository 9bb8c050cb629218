package app.doodle;

import android.graphics.Path;

/**
 * PathLineScaled.lineTo and PathLineInset.lineTo under the names the doodles call.
 */
public class PathLineHelper {

    public static void lineTo(float a, float b, float c, Path path, float x) {
        PathLineScaled.lineTo(a, b, c, path, x);
    }

    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        PathLineInset.lineTo(a, b, c, path, x);
    }
}
