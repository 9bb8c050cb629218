/*
 * Positions both picker cursors once the dialog's view has been laid out, then unregisters itself.
 */
package app.colorpicker;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ColorPickerDialog owner;
    public final View view;

    public LayoutListener(ColorPickerDialog owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        owner.positionHueCursor();
        owner.positionSatBriCursor();
        ViewTreeObserver obs = view.getViewTreeObserver();
        // Removing the listener makes later layout passes leave the cursors where the touch
        // handlers put them.
        obs.removeGlobalOnLayoutListener(this);
    }
}
