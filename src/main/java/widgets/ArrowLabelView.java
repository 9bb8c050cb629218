package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import styling.TextStyleTarget;

/**
 * Draws two left-pointing arrow heads in the configured color.
 */
public class ArrowLabelView extends RelativeLayout implements TextStyleTarget {

    public final Path path;

    public final int unit;

    /** The color of the arrows as a hex string without the leading '#'. */
    public String colorHex = "";

    /** The height of this view. */
    public final int height;

    public final int centerX;
    public final int centerY;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowLabelView(Context context, int width, int height, String colorHex) {
        super(context);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1);
        this.path = new Path();
        this.colorHex = colorHex;
        this.height = height;
        // Sizes scale with the width: 300 px gives unit 5. Integer division makes unit 0 below 60
        // px.
        this.unit = width / 60;
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    /**
     * Sets the color hex string and redraws the view.
     */
    @Override
    public void setColorHex(String colorHex) {
        // The string is read as a color, and invalidate makes onDraw run again with it.
        this.colorHex = colorHex;
        invalidate();
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        // colorHex must be a hex color without the '#'. Color.parseColor throws
        // IllegalArgumentException on anything it cannot parse.
        paint.setColor(Color.parseColor('#' + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        // First arrow: tip at (unit, centerY), arms ending at centerX, 5 units in from top and
        // bottom. For 300x100 that is (5,50), (150,25), (150,75).
        path.moveTo(centerX, 5 * unit);
        path.lineTo(unit, centerY);
        path.lineTo(centerX, height - 5 * unit);

        // Second arrow: tip at 22 units, arms at centerX plus 10 units, 15 units in vertically.
        path.moveTo(centerX + 10 * unit, 15 * unit);
        path.lineTo(22 * unit, centerY);
        path.lineTo(centerX + 10 * unit, height - 15 * unit);
        canvas.drawPath(path, paint);
    }

    /*
     * (non-Javadoc)
     * @see styling.TextStyleTarget#refresh()
     */
    @Override
    public void refresh() {
        return;
    }

    /*
     * (non-Javadoc)
     * @see styling.TextStyleTarget#setFont(java.lang.String, int, android.graphics.Typeface)
     */
    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
        // Only setColorHex affects this view, so font settings are ignored.
        return;
    }
}
