/*
 * Hands the context, palette index and colour to PlaceholderCanvasView, which draws one dimmed
 * disc on black.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle78 extends PlaceholderCanvasView {
    public CanvasStyle78(Context context, int width, int height, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
