/*
 * Maps the IconView calls onto abstract methods that each subclass implements: setIcon goes to
 * setFirstIcon, setFolderItems goes to setItems, and hasCustomIcon asks hasAllIcons. A subclass
 * supplies the drawing and data, and the IconView side needs no work of its own.
 */
package base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.util.List;

import app.core.IconConfig;
import app.entries.AppEntry;
import icons.IconView;

/**
 * An app or folder icon view (FolderIconView, FolderBackgroundView). ThemeRefreshTask reaches it
 * as an icons.IconView: a new icon is its first icon, new folder items are its items.
 */
public abstract class BaseIconView extends RelativeLayout implements IconView {

    public BaseIconView(Context context) {
        super(context);
    }

    public abstract void bind(IconConfig config, AppEntry item);

    public abstract void setFirstIcon(Drawable icon);

    public abstract void setTitle(String title);

    public abstract void setItems(List<AppEntry> items);

    public abstract boolean hasAllIcons();

    public abstract void setBadgeCount(int count);

    public abstract int getIconBadgeCount();

    /**
     * A view that already shows all its icons keeps them.
     */
    @Override
    public boolean hasCustomIcon() {
        return hasAllIcons();
    }

    @Override
    public void setFolderItems(List items) {
        // The raw List is handed on unchecked, so its elements must be AppEntry objects, or a
        // ClassCastException comes later where the subclass reads them.
        setItems(items);
    }

    @Override
    public void setIcon(Drawable icon) {
        setFirstIcon(icon);
    }
}
