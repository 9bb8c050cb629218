/*
 * Keeps only the last six characters of the colour. For example, "#33" with "80FF0000" gives
 * "#33FF0000". A colour shorter than six characters throws StringIndexOutOfBoundsException.
 * withAlpha returns the same as concat.
 */
package app.support;

/**
 * Joins an alpha prefix ("#33", "#", ...) and a colour hex into a string for Color.parseColor.
 * Only the colour's last six hex digits are used, so a colour that already carries an alpha takes
 * the prefix's alpha instead.
 */
public class ColorHelper {

    public static String concat(String prefix, String color) {
        return prefix + color.substring(color.length() - 6);
    }

    public static String withAlpha(String prefix, String color) {
        return concat(prefix, color);
    }
}
