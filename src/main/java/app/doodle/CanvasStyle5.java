/*
 * Constructs its PlaceholderCanvasView base from the given context, colour index and colour.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle5 extends PlaceholderCanvasView {
    public CanvasStyle5(Context context, int width, int height, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
