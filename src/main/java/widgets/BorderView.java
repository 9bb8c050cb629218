/*
 * Draws a one-color rectangular outline sized to the view at each draw, inset by a quarter stroke
 * unit on the top and left edges. setColorHex swaps the color and forces a redraw, while the font
 * and refresh callbacks do nothing.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import styling.TextStyleTarget;

public class BorderView extends RelativeLayout implements TextStyleTarget {

    public final Paint paint;
    public final Path outlinePath;
    public int width, height, strokeUnit;
    public String colorCode = "";

    public BorderView(Context context, String colorCode) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        this.colorCode = colorCode;
    }

    @Override
    public void setColorHex(String colorCode) {
        this.colorCode = colorCode;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        height = getHeight();
        width = getWidth();
        // strokeUnit is width / 60 in integer pixels: a 600-pixel view gives 10, a quarter-unit
        // inset of 2 and a stroke of 1. Any view narrower than 60 pixels gets zero for all three,
        // which Paint draws as a hairline.
        strokeUnit = width / 60;

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);

        outlinePath.reset();
        outlinePath.moveTo(strokeUnit / 4, strokeUnit / 4);
        outlinePath.lineTo(width, strokeUnit / 4);
        outlinePath.lineTo(width, height);
        outlinePath.lineTo(strokeUnit / 4, height);
        outlinePath.lineTo(strokeUnit / 4, strokeUnit / 4);
        outlinePath.close();

        ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(outlinePath, paint);
    }

    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {

    }

    @Override
    public void refresh() {

    }
}
