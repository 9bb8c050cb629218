/*
 * Creates RelativeLayout params and sets them on the view before returning them. The view keeps
 * that same object, so rules such as addRule or margins that the caller sets afterwards act on the
 * view's own params.
 */
package app.layout;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Layout helpers for views placed in a RelativeLayout.
 */
public class LayoutUtils {

    /**
     * Sets new RelativeLayout params of the given size on the view and returns them, so that
     * the caller can add rules or margins.
     */
    public static RelativeLayout.LayoutParams applyLayoutParams(int width, int height, View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        return params;
    }
}
