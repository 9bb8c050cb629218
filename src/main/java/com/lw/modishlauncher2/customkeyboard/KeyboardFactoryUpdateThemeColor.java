/*
 * Passes a hex colour to the static setter of keyboard view 2 when number is 2, and to view 1 for
 * any other number.
 */
package com.lw.modishlauncher2.customkeyboard;

/**
 * Gives one keyboard look a new colour.
 */
public class KeyboardFactoryUpdateThemeColor {

    public static void updateKeyboard(int number, String colorHex) {
        if (number == 2) {
            CustomKeyboardView2.setColor(colorHex);
        } else {
            CustomKeyboardView1.setColor(colorHex);
        }
    }
}
