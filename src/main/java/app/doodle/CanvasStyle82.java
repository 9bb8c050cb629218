/*
 * Passes the context, palette index and colour up to PlaceholderCanvasView, whose constructor
 * picks the disc's colour.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle82 extends PlaceholderCanvasView {
    public CanvasStyle82(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
