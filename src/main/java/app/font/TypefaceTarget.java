package app.font;

import android.graphics.Typeface;

/**
 * Callback set for views that take a font family, a color and a reset.
 */
public interface TypefaceTarget {
    void setFont(String fontFamily, int styleIndex, Typeface typeface);
    void update();

    void setColorHex(String colorHex);

    void reset();
}
