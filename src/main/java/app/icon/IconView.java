/*
 * Draws a fixed line icon in a color given as hex, scaled from the view's width and height. Each
 * shape is built in the single shared path, drawn, then reset so that segments do not carry into
 * the next shape or the next redraw. setColorHex stores the new hex and invalidates, so the next
 * onDraw repaints with it.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.doodle.PathLineFromEdge;
import app.doodle.PathLineInset;
import app.doodle.PathLineScaled;
import app.doodle.PathMath;
import app.doodle.PathMoveScaled;

import styling.TextStyleTarget;
import colors.ColorUtils;

public class IconView extends RelativeLayout implements TextStyleTarget {

    public float height;
    public float width;
    public String colorHex = "";
    public Paint paint;
    public Path path;
    /**
     * One sixtieth of the width, the base step for insets and stroke widths; a 120 px width gives
     * 2.
     */
    public float unit;

    public IconView(Context context, int width, int height, String colorHex) {
        super(context);
        // With both sizes 0 the constructor returns before paint and path are created, leaving
        // unit at 0 and colorHex empty.
        if (width == 0 && height == 0) return;
        this.width = width;
        this.height = height;
        this.unit = width / 60f;
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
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

        ColorUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The outline stroke is a quarter unit, 0.5 px at width 120.
        paint.setStrokeWidth(unit / 4f);

        // The outline climbs the left edge, cuts the top-left corner and runs along the top; at
        // 120 x 120 it goes from (1, 89.7) to (1, 17.1), to (17.1, 1), to (119, 1).
        path.moveTo(unit / 2f, height * 3f / 4f - unit / 7f);
        path.lineTo(unit / 2f, height / 7f);
        path.lineTo(width / 7f, unit / 2f);
        path.lineTo(width - unit / 2f, unit / 2f);
        PathLineFromEdge.lineTo(height, 7f, height, path, width - unit / 2f);
        PathLineFromEdge.lineTo(unit, 2f, height, path, width - width / 7f);
        PathLineFromEdge.lineTo(unit, 2f, height, path, unit);
        path.lineTo(unit, height / 2f);

        canvas.drawPath(path, paint);
        path.reset();

        PathMoveScaled.moveTo(unit, 3f, 2f, path, width / 8f - unit / 10f);
        PathLineScaled.lineTo(unit, 3f, 2f, path, PathMath.subtractScaled(unit, 3f, 2f, width));
        PathLineInset.lineTo(unit, 3f, height - height / 8f, path, PathMath.subtractScaled(unit, 3f, 2f, width));

        canvas.drawPath(path, paint);
        path.reset();

        // The next two strokes are twice as thick as the outline, so they stand out over it.
        paint.setStrokeWidth(unit / 2f);

        path.moveTo(width - unit / 2f, height - height / 7f);
        PathLineFromEdge.lineTo(unit, 2f, height, path, width - width / 7f);
        PathLineFromEdge.lineTo(unit, 2f, height, path, width * 3f / 4f);

        canvas.drawPath(path, paint);
        path.reset();

        // This short stroke retraces the cut top-left corner at the thicker width.
        path.moveTo(unit / 6f + unit / 2f, height / 7f);
        path.lineTo(width / 7f, unit / 2f);
        path.lineTo(width / 4f, unit / 2f);

        canvas.drawPath(path, paint);
        path.reset();

        // The last two shapes are filled instead of stroked.
        paint.setStyle(Paint.Style.FILL);

        // Fills a bar along the left edge, one unit wide, that extends one unit past both ends of
        // the outline's left side.
        path.moveTo(unit / 2f, height / 7f);
        PathLineScaled.lineTo(height, 3f, 4f, path, unit / 2f);
        path.lineTo(unit * 3f / 2f, height * 3f / 4f + unit);
        path.lineTo(unit * 3f / 2f, height / 7f - unit);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();

        // Fills a block in the top-right corner that starts six units in from the right edge, 108
        // to 119 px at width 120.
        path.moveTo(width - unit * 6f, unit / 2f);
        path.lineTo(width - unit / 2f, unit / 2f);
        path.lineTo(width - unit / 2f, unit * 6f);
        path.lineTo(PathMath.subtractScaled(unit, 3f, 2f, width), unit * 6f);
        PathLineScaled.lineTo(unit, 3f, 2f, path, PathMath.subtractScaled(unit, 3f, 2f, width));
        PathLineScaled.lineTo(unit, 3f, 2f, path, width - 6f * unit);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();
    }
}
