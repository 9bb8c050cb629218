/*
 * Measures up from base in float: amount 60, divisor 2 and base 500 give y 470.
 */
package app.doodle;

import android.graphics.Path;

/**
 * Draws a line to (x, base - amount / divisor).
 */
public class PathLineFromEdge {

    public static void lineTo(float amount, float divisor, float base, Path path, float x) {
        path.lineTo(x, base - amount / divisor);
    }
}
