/*
 * Applies the picked color when OK is pressed, but only if the dialog was given a listener.
 */
package app.colorpicker;

import android.content.DialogInterface;

import com.lw.modishlauncher2.ApplyColorTask;

import app.colors.ColorCallback;

public class PositiveClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialog owner;

    public PositiveClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            int color = ColorPickerDialog.getArgb(owner);
            // The listener must be a ColorCallback, or this cast throws.
            ColorCallback callback = (ColorCallback) owner.listener;
            // Alpha is dropped and six uppercase digits remain: 0xFF3366CC formats as "#3366CC".
            String hex = String.format("#%06X", color & 0xffffff);
            // The task receives the hex digits without the leading '#'.
            new ApplyColorTask(callback.colorTarget, hex.substring(1)).execute();
        }
    }
}
