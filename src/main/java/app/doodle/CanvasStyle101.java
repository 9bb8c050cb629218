/*
 * Style class whose constructor forwards context, colour index and colour string to
 * PlaceholderCanvasView.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle101 extends PlaceholderCanvasView {
    public CanvasStyle101(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
