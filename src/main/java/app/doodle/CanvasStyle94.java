/*
 * Hands the context, palette index and colour to PlaceholderCanvasView, which draws one dimmed
 * disc on black.
 */
package app.doodle;

import android.content.Context;

public class CanvasStyle94 extends PlaceholderCanvasView {
    public CanvasStyle94(Context context, int width, int height, int colorIndex, String color) {
        super(context, colorIndex, color);
    }
}
