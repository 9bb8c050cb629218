/*
 * Constructs its PlaceholderCanvasView base from the given context, colour index and colour.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle12 extends PlaceholderCanvasView {
    public CanvasStyle12(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
