/*
 * Handles the Cancel button and takes no action, so the color picked in the dialog is not applied.
 */
package app.colorpicker;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialog owner;

    public NegativeClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener has no cancel callback.
    }
}
