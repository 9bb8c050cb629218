/*
 * Draws two concentric colored circles and a thicker arc band between them, all sized from one
 * side length.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import styling.TextStyleTarget;
import colors.ColorUtils;

public class RingView extends RelativeLayout implements TextStyleTarget {

    public String colorHex;
    public int stroke;
    public int size;
    public int radius;
    public int center;
    public Paint paint;
    public RectF arcBounds;

    public RingView(Context context, int size, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        // Integer division: size 120 gives stroke 3, and sizes below 40 give 0.
        this.stroke = size / 40;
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

        // Both are recomputed from size on each draw; size 120 gives 60.
        radius = center = size >> 1;

        // circle 1

        ColorUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Integer math: stroke 3 gives a 2 px line.
        paint.setStrokeWidth(stroke * 3 / 4);
        // The outer circle sits a thirtieth of the radius inside the edge, radius 58 at size 120,
        // and the inner circle is four strokes in, radius 48.
        canvas.drawCircle(center, center, center - radius / 30, paint);

        // circle 2

        canvas.drawCircle(center, center, center - stroke * 4, paint);

        // arc

        ColorUtils.setPaintColor(new StringBuilder("#BF"), colorHex, paint);
        // The arcs are three strokes thick, 9 px at size 120.
        paint.setStrokeWidth(stroke * 3);

        // Stroke 3 gives an inset of 7, so the arc bounds run from 7 to 113 at size 120.
        int arcInset = stroke * 2 + stroke / 3;
        arcBounds.set(arcInset, arcInset, size - arcInset, size - arcInset);
        // Android angles run clockwise from 3 o'clock: the first arc covers 30 to 90 degrees and
        // the second 110 to 310, leaving gaps of 20 and 80 degrees.
        canvas.drawArc(arcBounds, 90f, -60f, false, paint);
        canvas.drawArc(arcBounds, 110f, 200f, false, paint);
    }
}
