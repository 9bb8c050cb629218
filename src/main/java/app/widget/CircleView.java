/*
 * Draws a black disc with a thin colored ring on its edge, both with the same radius.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import styling.TextStyleTarget;
import colors.ColorUtils;

public class CircleView extends RelativeLayout implements TextStyleTarget {

    public String colorHex;
    public int stroke;
    public int width;
    public int height;
    public Paint paint;

    public CircleView(Context context, int width, int height, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        // Integer division: a width of 100 gives stroke 2, and widths below 40 give 0.
        this.stroke = width / 40;
    }

    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // black

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // The center uses width and height, but the radius comes from width alone; width 100 gives
        // radius 48.
        canvas.drawCircle(width / 2, height / 2, width / 2 - stroke, paint);

        // color

        ColorUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Half the stroke, so 1 px at width 100; a stroke of 0 or 1 gives width 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(stroke / 2);
        canvas.drawCircle(width / 2, height / 2, width / 2 - stroke, paint);
    }
}
