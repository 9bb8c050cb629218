/*
 * Draws a white line of text from the today_quotes string resource, centered along a horizontal
 * path at the view's bottom, in a typeface that setFont can replace. refresh reloads the string
 * and redraws. setColorHex does nothing, so the text color stays white.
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

import com.lw.modishlauncher2.R;

import styling.TextStyleTarget;

public class QuoteOnPathView extends RelativeLayout implements TextStyleTarget {
    public Context context;

    public TextPaint textPaint;
    public Path path;

    public String quoteText = "";
    public Typeface typeface;
    public int width;
    public int height;

    public QuoteOnPathView(Context context, int width, int height, Typeface typeface) {
        super(context);

        this.typeface = typeface;

        // For a zero-by-zero size the constructor keeps only the typeface; context, path and
        // textPaint stay null.
        if (width == 0 && height == 0) {
            return;
        }

        this.context = context;
        this.width = width;
        this.height = height;
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        quoteText = context.getResources().getString(R.string.today_quotes);
    }

    @Override
    public void setColorHex(String colorHex) {
    }

    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        quoteText = context.getResources().getString(R.string.today_quotes);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // The text size is 60% of the height, so a height of 100 gives 60 px.
        textPaint.setTextSize(60 * height / 100f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // Resetting before rebuilding keeps segments from earlier frames from piling up on the
        // path.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, height);

        // A vertical offset of -height/3 lifts the baseline above the bottom edge, to 67 for a
        // height of 100, and CENTER alignment centers the text on the path's midpoint.
        canvas.drawTextOnPath(quoteText, path, 0, -(height / 3f), textPaint);
    }
}
