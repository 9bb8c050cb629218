/*
 * Builds a PlaceholderCanvasView from its context, color index and color string.
 */
package app.doodle;

import android.content.Context;

public class SettingsButtonLayout extends PlaceholderCanvasView {
    public SettingsButtonLayout(Context context, int width, int height, int colorIndex, String color, boolean flag) {
        super(context, colorIndex, color);
    }
}
