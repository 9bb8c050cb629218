package app.doodle;

import android.graphics.Path;

/**
 * PathLineScaled.lineTo under the names the doodles call.
 */
public class CurvePathHelper {

    public static void apply(float a, float b, float c, Path path, float x) {
        PathLineScaled.lineTo(a, b, c, path, x);
    }

    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        PathLineScaled.lineTo(a, b, c, path, x);
    }

    public static void lineToPercent(float a, float b, float c, Path path, float x) {
        PathLineScaled.lineTo(a, b, c, path, x);
    }

    public static void addPoint(float a, float b, float c, Path path, float x) {
        PathLineScaled.lineTo(a, b, c, path, x);
    }
}
