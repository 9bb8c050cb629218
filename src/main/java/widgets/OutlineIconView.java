/*
 * Draws an outline icon in the color held in colorHex: a stroked frame with two cut corners, an
 * inner line along the top and down the right, a thicker bottom-right diagonal, two filled strips
 * and a small dot. Every coordinate comes from width, height and unit, which are fixed at
 * construction. One Path object is reused for each shape and reset after every drawPath, so shapes
 * do not pile up across frames. setColorHex stores the color and redraws; setFont and refresh do
 * nothing.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.doodle.Geometry;
import styling.TextStyleTarget;
import colors.ColorUtils;

public class OutlineIconView extends RelativeLayout implements TextStyleTarget {
    public Paint paint;
    public Path path;
    public String colorHex = "";

    public int width;
    public int height;
    public int unit;

    public OutlineIconView(Context context, int width, int height, String color) {
        super(context);
        this.colorHex = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        this.width = width;
        this.height = height;

        // Integer division: width 400 gives unit 10, while any width under 40 gives unit 0 and
        // collapses most offsets to the edges.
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
        ColorUtils.setDrawColorFromRgb0x(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division again: unit 10 gives a stroke width of 3.
        paint.setStrokeWidth(unit / 3);

        // Outer outline: it starts on the left edge, runs up, cuts the top-left corner diagonally,
        // crosses the top, descends the right side, cuts the bottom-right corner and ends at x = 4
        // units, where the dot is drawn last.
        path.moveTo(unit / 2, 3 * height / 4 - unit / 7);
        path.lineTo(unit / 2, height / 7);
        path.lineTo(width / 7, unit / 2);
        path.lineTo(width - unit / 2, unit / 2);
        path.lineTo(width - unit / 2, height - height / 7);
        path.lineTo(width - width / 7, height - unit / 2);
        path.lineTo(4 * unit, height - unit / 2);
        canvas.drawPath(path, paint);
        path.reset();

        // This inner line's x comes from Geometry.scaledOffset, and the filled top-right shape
        // uses the same value so the two line up.
        path.moveTo(width / 8, 3 * unit / 2);
        path.lineTo(Geometry.scaledOffset(unit, 3, 2, width), 3 * unit / 2);
        path.lineTo(Geometry.scaledOffset(unit, 3, 2, width), height - height / 8 + unit / 3);
        canvas.drawPath(path, paint);
        path.reset();

        // Redraws the bottom-right diagonal over the outline's corner with a stroke width of three
        // quarters of a unit.
        paint.setStrokeWidth(3 * unit / 4);
        path.moveTo(width - unit / 2, height - height / 7);
        path.lineTo(width - width / 7, height - unit / 2);
        path.lineTo(3 * width / 4, height - unit / 2);
        canvas.drawPath(path, paint);
        path.reset();

        // The filled shapes follow; in FILL style the stroke width set above has no effect.
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(unit / 2, height / 7);
        path.lineTo(unit / 2, 3 * height / 4);
        path.lineTo(3 * unit / 2, height * 3 / 4 + unit);
        path.lineTo(3 * unit / 2, height / 7 - unit);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(width - 6 * unit, unit / 2);
        path.lineTo(width - unit / 2, unit / 2);
        path.lineTo(width - unit / 2, 6 * unit);
        path.lineTo(Geometry.scaledOffset(unit, 3, 2, width), 6 * unit);
        path.lineTo(Geometry.scaledOffset(unit, 3, 2, width), 3 * unit / 2);
        path.lineTo(width - 6 * unit, 3 * unit / 2);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

        // The dot has radius unit/2 and sits at the end point of the outer outline.
        canvas.drawCircle(4 * unit, height - unit / 2, unit / 2, paint);
    }
}
