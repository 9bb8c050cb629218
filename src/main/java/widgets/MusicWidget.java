/*
 * Draws three theme-colored arc segments on a ring pushed toward the lower right of the view,
 * using the size given at construction rather than the laid-out size. setColorHex changes the
 * color and redraws; the font and refresh callbacks are empty.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import styling.TextStyleTarget;

public class MusicWidget extends RelativeLayout implements TextStyleTarget {
    public int width, height, centerX, centerY, radius, unit;
    public Paint paint; public RectF bounds;
    public String colorCode;

    public MusicWidget(Context context, int width, int height, String colorCode) {
        super(context);
        this.colorCode = colorCode; bounds = new RectF(); paint = new Paint(Paint.ANTI_ALIAS_FLAG); this.width = width; this.height = height; unit = width / 40; }
    @Override
    public void setColorHex(String colorCode) {
        this.colorCode = colorCode; invalidate(); }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width and height 400: unit 10, radius 150, stroke width 150 and ring center (320,
        // 320), so the 35-degree arcs start at 160, 205 and 250 degrees, clockwise from the
        // positive x-axis, with 10-degree gaps.
        centerX = width >> 1; centerY = height >> 1; radius = centerX - (5 * unit); ColorUtils.applyColor(new StringBuilder("#BF"), this.colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(centerX - (5 * unit)); bounds.set(centerX + (12 * unit) - radius, centerY + (12 * unit) - radius, centerX + (12 * unit) + radius, centerY + (12 * unit) + radius); canvas.drawArc(bounds, 160, 35, false, paint); canvas.drawArc(bounds, 205, 35, false, paint); canvas.drawArc(bounds, 250, 35, false, paint); }
    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) { }
    @Override
    public void refresh() {
    } }
