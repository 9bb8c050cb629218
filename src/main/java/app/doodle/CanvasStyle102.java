/*
 * Passes context, colour index and colour up to the PlaceholderCanvasView constructor.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle102 extends PlaceholderCanvasView {
    public CanvasStyle102(Context context, int width, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
