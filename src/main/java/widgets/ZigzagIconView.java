/*
 * Builds every shape in onDraw from fields set once in the constructor: centerX and quarterX
 * anchor the center figure and the two side figures, and unit with its multiples sets every
 * offset. One Path is reused; each shape is filled or stroked and the path is reset after each
 * drawPath. The right figure mirrors the left about the vertical center through rightSideX = width
 * - quarterX, with most x offsets flipped in sign. setColorHex stores a color and redraws, while
 * setFont and refresh do nothing.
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

/**
 * Draws a filled center zigzag and two mirrored side zigzags in the color held in colorHex. Every
 * coordinate comes from unit, which is fixed at construction, so a later resize does not rescale
 * the drawing.
 */
public class ZigzagIconView extends RelativeLayout implements TextStyleTarget {
    public Paint paint;
    public Path path;
    public String colorHex = "";

    public int width;
    public int height;
    public int centerX;
    public int quarterX;
    public int unit;
    public int twoUnits;
    public int threeUnits;
    public int fourUnits;
    public int quarterUnit;

    public ZigzagIconView(Context context, int width, int height, String color) {
        super(context);
        this.colorHex = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        this.width = width;
        this.height = height;

        centerX = width / 2;
        quarterX = centerX / 2;

        // Integer division: width 400 gives unit 10, centerX 200, quarterX 100 and quarterUnit 2.
        unit = width / 40;
        twoUnits = 2 * unit;
        threeUnits = 3 * unit;
        fourUnits = 4 * unit;

        quarterUnit = unit / 4;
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
        paint.setStyle(Paint.Style.FILL);
        // unit 10 gives a stroke width of 1, which the stroked line and the side polylines below
        // use.
        paint.setStrokeWidth(unit / 6);

        //center zigzag
        path.moveTo(centerX - threeUnits, quarterUnit);
        path.lineTo(centerX - fourUnits, quarterUnit);
        path.lineTo(centerX - 6 * unit, height);
        path.lineTo(centerX - 5 * unit, height);
        path.close();
        // The first contour is a strip slanting down to the left. After close, the next lineTo
        // starts a new contour at the first moveTo point, so the right strip is joined to it along
        // the top.
        path.lineTo(centerX + fourUnits, quarterUnit);
        path.lineTo(centerX + 6 * unit, height);
        path.lineTo(centerX + 5 * unit, height);
        path.lineTo(centerX + threeUnits, quarterUnit);

        canvas.drawPath(path, paint);
        path.reset();

        paint.setStyle(Paint.Style.STROKE);
        // A stroked line along the top joins the outer top corners of both strips.
        canvas.drawLine(centerX - fourUnits, quarterUnit, centerX + fourUnits, quarterUnit, paint);

        //top left zigzag
        path.moveTo(quarterX + twoUnits - quarterUnit, height);
        // A stroked polyline rises from the bottom to near the top, then steps out to the left
        // edge; the two filled shapes below sit on its bends as arrowheads.
        path.lineTo(unit * 7 / 2 + quarterX, unit);
        path.lineTo(quarterX - threeUnits, quarterUnit);
        path.lineTo(quarterX - fourUnits, threeUnits);
        path.lineTo(0, 5 * unit / 4);
        canvas.drawPath(path, paint);
        path.reset();

        paint.setStyle(Paint.Style.FILL);
        //first arrow
        path.moveTo(quarterX - fourUnits + unit / 3, twoUnits);
        path.lineTo(quarterX - fourUnits, threeUnits);
        path.lineTo(0, 5 * unit / 4);
        path.lineTo(0, quarterUnit);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();

        //second arrow
        path.moveTo(quarterX - threeUnits, quarterUnit);
        // The second arrowhead is anchored at the polyline's second and third points.
        path.lineTo(unit * 7 / 2 + quarterX, unit);
        path.lineTo(quarterX + threeUnits + unit / 8, twoUnits);
        path.lineTo(quarterX - threeUnits - unit / 3, 5 * unit / 4);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();


        //top right zigzag
        int rightSideX = width - quarterX;
        // rightSideX mirrors quarterX about the center, so width 400 gives 300.
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(rightSideX - 2 * unit + quarterUnit, height);
        // Here Geometry.scaledOffset gives this x, where the left side adds unit*7/2 directly.
        path.lineTo(Geometry.scaledOffset(unit, 7, 2, rightSideX), unit);
        path.lineTo(rightSideX + threeUnits, quarterUnit);
        path.lineTo(rightSideX + fourUnits, threeUnits);
        path.lineTo(width, 5 * unit / 4);
        canvas.drawPath(path, paint);
        path.reset();

        paint.setStyle(Paint.Style.FILL);
        //first arrow
        path.moveTo(rightSideX + fourUnits - unit / 3, twoUnits);
        path.lineTo(rightSideX + fourUnits, threeUnits);
        // The first right arrowhead closes along the right edge at x = width.
        path.lineTo(width, 5 * unit / 4);
        path.lineTo(width, quarterUnit);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();

        //second arrow
        path.moveTo(rightSideX + threeUnits, quarterUnit);
        // The second right arrowhead is anchored at the same two points as the polyline, mirroring
        // the left one.
        path.lineTo(Geometry.scaledOffset(unit, 7, 2, rightSideX), unit);
        path.lineTo(rightSideX - threeUnits - unit / 8, twoUnits);
        path.lineTo(rightSideX + threeUnits + unit / 3, 5 * unit / 4);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();
    }
}
