/*
 * Passes the context, palette index and colour up to PlaceholderCanvasView, which draws one dimmed
 * disc on black.
 */
package app.doodle;

import android.content.Context;

public class DateWidget extends PlaceholderCanvasView {
    public DateWidget(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
