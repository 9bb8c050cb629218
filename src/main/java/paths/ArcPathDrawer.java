/*
 * Both methods append one straight segment from the path's current point, and lineToScaled only
 * forwards to addLine. For example, length 10, factor 0.5 and baseY 20 end at y 25.
 */
package paths;

import android.graphics.Path;

/**
 * Draws a line to (x, baseY + length * factor), the end of a badge text baseline.
 */
public class ArcPathDrawer {

    public static void addLine(float length, float factor, float baseY, Path path, float x) {
        path.lineTo(x, baseY + length * factor);
    }

    public static void lineToScaled(float length, float factor, float baseY, Path path, float x) {
        addLine(length, factor, baseY, path, x);
    }
}
