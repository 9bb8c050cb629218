package app.core;

import android.widget.RelativeLayout;

/**
 * A transform for a RelativeLayout.
 */
public abstract class LayoutTransform {

    /**
     * Apply a transformation to the provided layout and return the transformed layout.
     *
     * @param layout the layout to transform
     * @return the transformed layout
     */
    public abstract RelativeLayout createPage(RelativeLayout layout);
}
