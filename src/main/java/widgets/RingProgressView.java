/*
 * Draws two thin concentric circles and a thick three-quarter arc between them in the color held
 * in colorHex, for a square area whose side is the width passed in. center and inset are
 * recomputed from width on every onDraw. setColorHex stores the color and redraws, while setFont
 * and refresh do nothing.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.doodle.Geometry;
import styling.TextStyleTarget;
import colors.ColorUtils;

public class RingProgressView extends RelativeLayout implements TextStyleTarget {
    public Paint paint;
    public RectF bounds;

    public String colorHex = "";
    public int width;
    public int unit;
    public int center;
    public int inset;

    public RingProgressView(Context context, int width, String color) {
        super(context);
        this.colorHex = color;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        unit = width / 40;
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
        // Both get half the width: width 400 gives 200, so the outer circle's radius is 200 -
        // 200/30 = 194 and, with unit 10, the inner circle's radius is 120.
        inset = center = width >> 1;
        ColorUtils.setDrawColorFromRgb0x(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        canvas.drawCircle(center, center, center - inset / 30, paint);
        canvas.drawCircle(center, center, center - 8 * unit, paint);

        // The arc reuses the same color, now with "#BF" as the prefix.
        ColorUtils.setDrawColorFromRgb0x(new StringBuilder("#BF"), colorHex, paint);
        paint.setStrokeWidth(7 * unit);
        // The arc's inset comes from Geometry.scaledOffset applied to a quarter of the half-width,
        // and it is used equally on all four sides.
        int scaledInset = Geometry.scaledOffset(unit, 3, 2, inset / 4);
        bounds.set(scaledInset, scaledInset, width - scaledInset, width - scaledInset);
        // The arc starts at 270 degrees (the top) and sweeps 270 degrees clockwise to 180 (the
        // left), leaving the top-left quarter open.
        canvas.drawArc(bounds, 270, 270, false, paint);
    }
}
