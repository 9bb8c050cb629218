/*
 * Both methods join the prefix and the hex with ColorHelper.concat and parse the result with
 * Color.parseColor; parseColor simply calls toColor.
 */
package com.lw.modishlauncher2.customkeyboard;

import android.graphics.Color;

import app.support.ColorHelper;

/**
 * Colour ints from an alpha prefix ("#", "#BF", ...) and a colour hex, joined by
 * ColorHelper.concat.
 */
public class ColorFilters {

    public static int toColor(StringBuilder prefix, String hex) {
        // Color.parseColor throws IllegalArgumentException when the joined string is not a form it
        // accepts, such as "#RRGGBB" or "#AARRGGBB".
        return Color.parseColor(ColorHelper.concat(prefix.toString(), hex));
    }

    public static int parseColor(StringBuilder prefix, String hex) {
        return toColor(prefix, hex);
    }
}
