package paths;

import android.graphics.Path;

/**
 * Draws a line to (x, c + a * b), the end of a badge text baseline.
 */
public class ArcPathDrawer {

    public static void addLine(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }

    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        addLine(a, b, c, path, x);
    }
}
