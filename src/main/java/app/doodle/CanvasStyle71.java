/*
 * Style class whose constructor hands context, colour index and colour to PlaceholderCanvasView.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle71 extends PlaceholderCanvasView {
    public CanvasStyle71(Context context, int width, int height, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
