/*
 * Adds font and color hooks to the text style contract, and reset() simply calls refresh().
 */
package app.font;

import android.graphics.Typeface;

import styling.TextStyleTarget;

public interface TypefaceTarget extends TextStyleTarget {
    void setFont(String fontFamily, int styleIndex, Typeface typeface);
    void update();

    void setColorHex(String colorHex);

    default void reset() {
        refresh();
    }
}
