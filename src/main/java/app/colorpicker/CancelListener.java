/*
 * Handles the picker dialog being cancelled, for example by the back key, and does nothing, so no
 * color is applied.
 */
package app.colorpicker;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {

    public final ColorPickerDialog owner;

    public CancelListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener has no cancel callback.
    }
}
