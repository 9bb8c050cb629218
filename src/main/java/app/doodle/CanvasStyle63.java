/*
 * Passes context, colour index and colour up to the PlaceholderCanvasView constructor.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle63 extends PlaceholderCanvasView {
    public CanvasStyle63(Context context, int width, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
