/*
 * The font call passes the family name and style index together with the Typeface already built
 * from them.
 */
package styling;

import android.graphics.Typeface;

/**
 * A view that follows the theme: a font setter, a colour setter (hex without '#') and a refresh
 * of its own text.
 */
public interface TextStyleTarget {
    void setFont(String fontFamily, int styleIndex, Typeface typeface);

    void setColorHex(String colorHex);

    void refresh();
}
