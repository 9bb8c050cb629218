package com.lw.modishlauncher2.customkeyboard;

import android.graphics.Color;

/**
 * Colour ints from an alpha prefix ("#", "#BF", ...) and a colour hex. Only the colour's last
 * six hex digits are used, so a palette entry that already carries an alpha ("#26RRGGBB") takes
 * the prefix's alpha instead.
 */
public class ColorFilters {

    public static int toColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex.substring(hex.length() - 6)).toString());
    }

    public static int parseColor(StringBuilder prefix, String hex) {
        return toColor(prefix, hex);
    }
}
