/*
 * Builds a preview picture of the in-app keyboard. It loads the qwerty layout, draws its keys onto
 * an off-screen bitmap with one keyboard view's drawing code, and wraps the bitmap as a drawable.
 * It reads MyApplication.appContext, so it works only after the application's onCreate has run.
 */
package com.lw.modishlauncher2.customkeyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.utils.MyApplication;

/**
 * Pictures of the in-app keyboards, for the keyboard choice.
 */
public class KeyboardFactory {

    /**
     * The qwerty keyboard drawn in look 2 for number 2, else in look 1.
     */
    public static Drawable getKeyboard(int number) {
        Keyboard keyboard = new Keyboard(MyApplication.appContext, R.xml.qwerty_layout);
        // The bitmap is exactly the layout's size, so the keys are drawn at their layout
        // coordinates with no scaling.
        Bitmap bitmap = Bitmap.createBitmap(keyboard.getMinWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (number == 2) {
            CustomKeyboardView2.drawKeys(canvas, keyboard);
        } else {
            CustomKeyboardView1.drawKeys(canvas, keyboard);
        }
        return new BitmapDrawable(MyApplication.appContext.getResources(), bitmap);
    }
}
