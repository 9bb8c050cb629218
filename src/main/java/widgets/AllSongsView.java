/*
 * Draws a filled rectangle in the theme color, with a bold label placed along its bottom edge. The
 * constructor fixes the size and the text paint. setColorHex, setFont and refresh only store a new
 * color, typeface or label and invalidate, so onDraw picks up the change on its next pass.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import styling.TextStyleTarget;
import com.lw.modishlauncher2.R;

public class AllSongsView extends RelativeLayout implements TextStyleTarget {
    public String label = "";
    public Context context;
    public String themeColor = "";
    public int width, height;
    public Typeface typeface;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;

    public AllSongsView(Context context, int width, int height, String color, Typeface typeface) {
        super(context);
        this.themeColor = color;
        this.typeface = typeface;
        this.context = context;

        // When both sizes are 0, the paints and the path are left plain, and the label stays
        // empty.
        if (width == 0 && height == 0) {
            // With zero sizes, width and height stay 0, so onDraw's rectangle and text path have
            // no extent.
            path = new Path();
            paint = new Paint();
            textPaint = new TextPaint();
        } else {
            this.width = width;
            this.height = height;
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            // Text size is 40% of the height, for example 40 px for a height of 100.
            textPaint.setTextSize(height * 40 / 100f);
            this.label = context.getResources().getString(R.string.allsongs);
        }
    }

    @Override
    public void setFont(String type, int weight, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void setColorHex(String hex) {
        this.themeColor = hex;
        invalidate();
    }

    @Override
    public void refresh() {
        // Reloads the label from resources, including after a zero-size construction that left it
        // empty.
        this.label = context.getResources().getString(R.string.allsongs);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The theme color is applied on every draw, so a color stored by setColorHex shows without
        // the paint being rebuilt.
        ColorUtils.applyColor(new StringBuilder("#"), this.themeColor, paint);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);

        // Bold is derived from the current typeface, so a font set through setFont keeps its
        // family.
        textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        path.reset();
        // The baseline runs from 5% of the width to the right edge at the bottom. With the upward
        // offset of a third of the height, a 200 by 100 view starts the text at x = 10 with its
        // baseline near y = 67.
        path.moveTo(width * 5 / 100F, height);
        path.lineTo(width, height);
        canvas.drawTextOnPath(
                label,
                path,
                0,
                -height / 3F,
                textPaint
        );
    }
}
