/*
 * Style class whose constructor hands context, colour index and colour to PlaceholderCanvasView.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle57 extends PlaceholderCanvasView {
    public CanvasStyle57(Context context, int width, int height, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
