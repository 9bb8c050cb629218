/*
 * Draws two short stroked arcs in the color held in colorHex, passing "#BF" as the color prefix.
 * The constructor fixes unit, center and radius once from the given width and height, and onDraw
 * reads them on every frame. setColorHex stores a new color and requests a redraw, while setFont
 * and refresh do nothing.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import styling.TextStyleTarget;
import colors.ColorUtils;

public class ArcSpinnerView extends RelativeLayout implements TextStyleTarget {
    public Paint paint;
    public RectF bounds;

    public String colorHex = "";

    public int unit;
    public int centerX;
    public int centerY;
    public int radius;

    public ArcSpinnerView(Context context, int width, int height, String color) {
        super(context);
        this.colorHex = color;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // unit is one fortieth of the width, rounded down by integer division; width 400 gives
        // unit 10, centerX 200 and radius 200 - 30 = 170.
        unit = width / 40;
        centerX = width >> 1;
        centerY = height >> 1;

        radius = centerX - 3 * unit;
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorUtils.setDrawColorFromRgb0x(new StringBuilder("#BF"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(centerX - 5 * unit - unit / 2);
        // These locals shift the arcs' center 10 units right and down from the view center, and
        // the fields stay unchanged.
        int centerX = this.centerX + 10 * unit;
        int centerY = this.centerY + 10 * unit;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Angles are in degrees, clockwise from the positive x axis: the arcs span 174 to 209 and
        // 220 to 255, leaving an 11-degree gap between them.
        canvas.drawArc(bounds, 174, 35, false, paint);
        canvas.drawArc(bounds, 220, 35, false, paint);
    }
}
