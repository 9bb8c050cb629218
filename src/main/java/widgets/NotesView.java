/*
 * Renders one line of white text, read from the notes string resource, along a horizontal path
 * three quarters of the way down the view. setFont swaps the typeface and refresh rereads the
 * resource, each followed by a redraw; setColorHex does nothing.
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

public class NotesView extends RelativeLayout implements TextStyleTarget {

    public Context context;
    public Typeface typeface;
    public String notesText = "";
    public int width, height;
    public Path path;
    public TextPaint textPaint;

    public NotesView(Context context, int width, int height, Typeface typeface) {
        super(context);

        this.typeface = typeface;
        // A zero width and height return before context, path, paint and text are set, so such an
        // instance must not be drawn or refreshed while those fields stay null.
        if (width == 0 && height == 0) return;

        this.context = context;
        this.width = width;
        this.height = height;
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        notesText = context.getResources().getString(R.string.notes);
    }

    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        notesText = context.getResources().getString(R.string.notes);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Text height is 60 percent of the view height and the baseline sits at 75 percent; for
        // height 100 that is size 60 on y = 75, starting 4 percent in from the left.
        textPaint.setTextSize((float) (height * 60) / 100);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(width * 4 / 100, height * 75 / 100);
        path.lineTo(width, height * 75 / 100);
        canvas.drawTextOnPath(notesText, path, 0, 0, textPaint);
    }

    @Override
    public void setColorHex(String colorHex) {

    }
}
