/*
 * Creates a PlaceholderCanvasView from the given context, color index and color string.
 */
package app.doodle;

import android.content.Context;

public class StatusButton extends PlaceholderCanvasView {
    public StatusButton(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
