/*
 * All three methods do the same thing: they turn the prefix and the hex into a colour int through
 * ColorFilters.toColor and set it on the given paint, which changes the paint in place.
 */
package colors;

import android.graphics.Paint;

import com.lw.modishlauncher2.customkeyboard.ColorFilters;

/**
 * Sets a paint's colour from an alpha prefix and a colour hex (see ColorFilters.toColor).
 */
public class ColorUtils {

    public static void applyColor(StringBuilder prefix, String hex, Paint paint) {
        // If the joined string can't be parsed, Color.parseColor throws IllegalArgumentException
        // and the paint keeps its old colour.
        paint.setColor(ColorFilters.toColor(prefix, hex));
    }

    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        applyColor(prefix, hex, paint);
    }

    public static void setDrawColorFromRgb0x(StringBuilder prefix, String hex, Paint paint) {
        applyColor(prefix, hex, paint);
    }
}
