/*
 * Turns touches on the vertical hue strip into a hue, stores it in the dialog's hsv array, and
 * then refreshes the square's hue, the hue cursor, the new-color swatch and the overlay gradient.
 */
package app.colorpicker;

import android.view.MotionEvent;
import android.view.View;

public class HueTouchListener implements View.OnTouchListener {

    public final ColorPickerDialog owner;

    public HueTouchListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            if (y < 0.f) y = 0.f;
            if (y > owner.hueView.getMeasuredHeight()) {
                // Points past the bottom are clamped just under the height, which gives a hue
                // slightly above 0.
                y = owner.hueView.getMeasuredHeight() - 0.001f;
            }
            // Hue falls from 360 at the top to 0 at the bottom; on a 360 px strip, y = 90 gives
            // 270.
            float hue = 360.f - 360.f / owner.hueView.getMeasuredHeight() * y;
            // A touch at the very top gives 360, which is stored as 0 to keep hue in [0, 360).
            if (hue == 360.f) hue = 0.f;
            owner.hsv[0] = hue;

            owner.satBriView.setHue(owner.getHue());
            owner.positionHueCursor();
            owner.newColor.setBackgroundColor(ColorPickerDialog.getArgb(owner));
            ColorPickerDialog.updateOverlayGradient(owner);

            return true;
        }
        return false;
    }
}
