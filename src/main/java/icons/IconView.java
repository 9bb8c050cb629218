/*
 * The three calls an app or folder icon view offers: asking whether it has a custom icon,
 * replacing its drawable, and setting its folder items.
 */
package icons;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An app or folder icon view that ThemeRefreshTask re-icons after the icon list loads.
 */
public interface IconView {
    boolean hasCustomIcon();

    void setFolderItems(List items);

    void setIcon(Drawable icon);
}
