/*
 * lineTo puts y at a fraction of a length, and lineToOffset puts y at base + amount / divisor,
 * which lies lower on screen for a positive amount. For example, amount 30, divisor 3 and base 200
 * give y 210.
 */
package app.doodle;

import android.graphics.Path;

/**
 * PathLineScaled.lineTo and PathLineInset.lineTo under the names the doodles call.
 */
public class PathLineHelper {

    public static void lineTo(float length, float numerator, float denominator, Path path, float x) {
        PathLineScaled.lineTo(length, numerator, denominator, path, x);
    }

    public static void lineToOffset(float amount, float divisor, float base, Path path, float x) {
        PathLineInset.lineTo(amount, divisor, base, path, x);
    }
}
