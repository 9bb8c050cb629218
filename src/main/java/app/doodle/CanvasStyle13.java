/*
 * Style class whose constructor hands context, colour index and colour to PlaceholderCanvasView.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle13 extends PlaceholderCanvasView {
    public CanvasStyle13(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
