/*
 * Maps touches on the saturation/brightness square into the dialog's hsv array, then moves the
 * target cursor and recolors the new-color swatch.
 */
package app.colorpicker;

import android.view.MotionEvent;
import android.view.View;

public class SatBriTouchListener implements View.OnTouchListener {

    public final ColorPickerDialog owner;

    public SatBriTouchListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (x < 0.f) x = 0.f;
            if (x > owner.satBriView.getMeasuredWidth()) x = owner.satBriView.getMeasuredWidth();
            if (y < 0.f) y = 0.f;
            if (y > owner.satBriView.getMeasuredHeight()) y = owner.satBriView.getMeasuredHeight();
            // Both axes are clamped to the view, then scaled to [0, 1]; in a 200 px square, a
            // touch at (50, 50) gives saturation 0.25 and value 0.75.
            owner.hsv[1] = 1.f / owner.satBriView.getMeasuredWidth() * x;
            owner.hsv[2] = 1.f - 1.f / owner.satBriView.getMeasuredHeight() * y;
            // Unlike the hue listener, this one does not refresh the overlay gradient.
            owner.positionSatBriCursor();
            owner.newColor.setBackgroundColor(ColorPickerDialog.getArgb(owner));
            return true;
        }
        return false;
    }
}
