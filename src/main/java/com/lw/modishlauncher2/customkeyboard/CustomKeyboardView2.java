/*
 * Draws every key itself as a theme-coloured outline with matching text on black; a static
 * drawKeys lets previews paint onto any canvas.
 */
package com.lw.modishlauncher2.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import app.core.Prefs;

/**
 * Keyboard look 2: keys outlined in the theme colour with labels in the same colour, on black.
 */
public class CustomKeyboardView2 extends KeyboardView {

    /**
     * Read once when the class loads, so Prefs.instance must exist by then. setColor changes it
     * for every later draw of every view of this look.
     */
    public static String color = Prefs.instance.getThemeColor();

    public CustomKeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setColor(String colorHex) {
        color = colorHex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only what drawKeys paints appears.
        drawKeys(canvas, getKeyboard());
    }

    /**
     * Draws every key of the keyboard at its own position; the previews use it too.
     */
    public static void drawKeys(Canvas canvas, Keyboard keyboard) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.BLACK);
        // One colour set before the loop serves both the outline and the text, since nothing
        // inside the loop changes it.
        paint.setColor(Color.parseColor("#" + color));
        for (Keyboard.Key key : keyboard.getKeys()) {
            int gap = key.height / 12;
            paint.setStyle(Paint.Style.STROKE);
            // The outline is half the inset wide: at a height of 120, gap = 10, so the stroke is
            // 5.
            paint.setStrokeWidth(gap / 2f);
            // A corner radius of half the key height exceeds half the inset box's height (100 / 2
            // = 50 at a height of 120), so the short ends are drawn fully round.
            canvas.drawRoundRect(new RectF(key.x + gap, key.y + gap, key.x + key.width - gap, key.y + key.height - gap), key.height / 2f, key.height / 2f, paint);
            // Paint style persists, so it is switched back to FILL for the text and to STROKE
            // again at the start of the next key.
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(key.height * 2 / 5f);
            paint.setTextAlign(Paint.Align.CENTER);
            String label = keyboard.isShifted() && key.label.length() == 1 ? key.label.toString().toUpperCase() : key.label.toString();
            canvas.drawText(label, key.x + key.width / 2f, key.y + key.height * 2 / 3f, paint);
        }
    }
}
