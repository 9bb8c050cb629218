/*
 * Keeps the Launcher given at construction in a final public field, so the picker's colour
 * callbacks always reach that one Launcher.
 */
package app.colors;

import com.lw.modishlauncher2.Launcher;

import app.colorpicker.ColorPickerDialog;

/**
 * The theme colour picker's listener: on OK, PositiveClickListener hands the chosen colour to an
 * ApplyColorTask of colorTarget.
 */
public class ColorCallback implements ColorPickerDialog.ColorListener {

    public final Launcher colorTarget;

    public ColorCallback(Launcher colorTarget) {
        this.colorTarget = colorTarget;
    }
}
