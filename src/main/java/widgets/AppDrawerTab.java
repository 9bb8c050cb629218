/*
 * Draws a symmetric figure of filled and stroked paths with the localized apps label along its
 * bottom, and switches the shared pager to item 3 when the view is tapped. The constructor derives
 * the horizontal measures from the width in steps of unit = width/40 and installs a gesture
 * listener. That listener's long-press and swipe callbacks set flags, and its ACTION_UP branch
 * reads them to decide whether the touch was a tap. setFont, setColorHex and refresh replace the
 * typeface, color string or label and invalidate, so the next onDraw uses the new value; onDraw
 * reuses one Path and resets it after each shape.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import colors.ColorUtils;
import app.core.AppState;
import app.core.GestureListener;
import app.doodle.Geometry;
import styling.TextStyleTarget;

public class AppDrawerTab extends RelativeLayout implements TextStyleTarget
{
    public Context context;
    public Typeface typeface;
    public TextPaint textPaint;
    public Paint paint;

    /**
     * Example: width 400 gives unit 10, twoUnits 20, threeUnits 30, fourUnits 40, centerX 200,
     * quarterWidth 100 and topOffset 2; mirroredX is only set in onDraw, to width - quarterWidth =
     * 300, so the right shapes mirror the left ones around centerX.
     */
    public int width, height, unit, twoUnits, threeUnits, fourUnits, centerX, quarterWidth, mirroredX, topOffset;
    public String colorValue = "", label = "";

    public Path path;
    public float downX, downY;
    /**
     * Set by the long-press and swipe callbacks and cleared on ACTION_DOWN, so a touch that
     * long-pressed or swiped is not counted as a tap on ACTION_UP.
     */
    public boolean longPressed, dragged;

    public AppDrawerTab(Context context, int width, int height, String colorValue, Typeface typeface)
    {
        super(context);

        this.context = context;
        this.colorValue = colorValue;
        this.typeface = typeface;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.width = width;
        this.height = height;

        centerX = width / 2;
        quarterWidth = centerX / 2;

        // Integer division: a width of 410 still gives unit 10, and a width under 40 gives unit 0,
        // which collapses every shape to a line or point.
        unit = width / 40;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        fourUnits = unit * 4;
        topOffset = unit / 4;

        // Read again in refresh, so a changed string resource reaches the label without rebuilding
        // the view.
        label = context.getResources().getString(R.string.apps);

        setOnTouchListener(new GestureListener(context)
        {
            @Override
            public void onLongPress()
            {
                longPressed = true;
                // The flag is set before Launcher.handleLongPress runs, so the following ACTION_UP
                // does not also switch pages.
                Launcher.handleLongPress();
            }

            @Override
            public void onSwipe()
            {
                dragged = true;
            }

            @Override
            public void handleTouch(View view, MotionEvent motionEvent)
            {

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        longPressed = dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = motionEvent.getX();
                        float upY = motionEvent.getY();
                        float deltaX = downX - upX;
                        float deltaY = downY - upY;
                        boolean isTap = false;

                        // A tap needs no long press, no swipe and at most 80 px of movement on
                        // each axis; for example, down at (100,40) and up at (150,100) moves 50
                        // and 60 px and still counts.
                        if (!longPressed && !dragged && !((Math.abs(deltaX) > 80) || (Math.abs(deltaY) > 80)))
                            isTap = true;

                        // The down point must also lie strictly inside the view, so a touch
                        // starting at x 0 or exactly at width is ignored.
                        if (isTap && downX > 0 && downX < width && downY > 0 && downY < height)
                        {
                            AppState.pagerState.viewPager.setCurrentItem(3);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void setFont(String font, int style, Typeface typeface)
    {
        // Only the typeface argument is kept; onDraw hands it to textPaint, while the font name
        // and style are not stored.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void setColorHex(String color)
    {
        this.colorValue = color;
        invalidate();
    }

    @Override
    public void refresh()
    {
        label = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

//        header
        ColorUtils.applyColor(new StringBuilder("#"), colorValue, paint);

        paint.setStyle(Paint.Style.FILL);
        // unit / 6 is integer division: unit 10 gives a stroke of 1, and any unit under 6 gives 0,
        // which Android draws as a hairline.
        paint.setStrokeWidth(unit / 6);

        // Left band from x centerX-30..-40 at the top to centerX-60..-50 at the bottom (unit 10).
        // After close(), the next lineTo continues from this contour's first point, so the right
        // band's filled contour also spans the top between the bands.
        path.moveTo(centerX - threeUnits, topOffset);
        path.lineTo(centerX - fourUnits, topOffset);
        path.lineTo(centerX - unit * 6, height);
        path.lineTo(centerX - unit * 5, height);
        path.close();
        path.lineTo(centerX + fourUnits, topOffset);
        path.lineTo(centerX + unit * 6, height);
        path.lineTo(centerX + unit * 5, height);
        path.lineTo(centerX + threeUnits, topOffset);
        canvas.drawPath(path, paint);
        path.reset();

        paint.setStyle(Paint.Style.STROKE);
        // Top line from centerX-40 to centerX+40, drawn with the stroke width set above.
        canvas.drawLine(centerX - fourUnits, topOffset, centerX + fourUnits, topOffset, paint);

//         left half
        path.moveTo(quarterWidth + unit * 2 - topOffset, height);
        path.lineTo(unit * 7 / 2 + quarterWidth, unit);
        path.lineTo(quarterWidth - threeUnits, topOffset);
        path.lineTo(quarterWidth - fourUnits, threeUnits);
        path.lineTo(0, unit * 5 / 4);
        canvas.drawPath(path, paint);
        path.reset();

//        left outer fill
        paint.setStyle(Paint.Style.FILL);

        // Filled quadrilateral that closes the gap between that polyline's last two points and the
        // left edge at topOffset.
        path.moveTo(quarterWidth - fourUnits + unit / 3, twoUnits);
        path.lineTo(quarterWidth - fourUnits, threeUnits);
        path.lineTo(0, unit * 5 / 4);
        path.lineTo(0, topOffset);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

//        left inner fill
        path.moveTo(quarterWidth - threeUnits, topOffset);
        path.lineTo(unit * 7 / 2 + quarterWidth, unit);
        path.lineTo(quarterWidth + threeUnits + unit / 8, twoUnits);
        path.lineTo(quarterWidth - threeUnits - unit / 3, unit * 5 / 4);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

//         right half
        paint.setStyle(Paint.Style.STROKE);
        mirroredX = width - quarterWidth;

        path.moveTo(mirroredX - unit * 2 + topOffset, height);
        // Geometry.offset(unit, 7, 2, mirroredX) takes the place of the unit*7/2 + quarterWidth
        // term the left half uses; the same call recurs in the right inner fill.
        path.lineTo(Geometry.offset(unit, 7, 2, mirroredX), unit);
        path.lineTo(mirroredX + threeUnits, topOffset);
        path.lineTo(mirroredX + fourUnits, threeUnits);
        path.lineTo(width, unit * 5 / 4);
        canvas.drawPath(path, paint);
        path.reset();

//        right outer fill
        paint.setStyle(Paint.Style.FILL);

        path.moveTo(mirroredX + fourUnits - unit / 3, twoUnits);
        path.lineTo(mirroredX + fourUnits, threeUnits);
        path.lineTo(width, unit * 5 / 4);
        path.lineTo(width, topOffset);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

//        right inner fill
        path.moveTo(mirroredX + threeUnits, topOffset);
        path.lineTo(Geometry.offset(unit, 7, 2, mirroredX), unit);
        path.lineTo(mirroredX - threeUnits - unit / 8, twoUnits);
        path.lineTo(mirroredX + threeUnits + unit / 3, unit * 5 / 4);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

//        text path
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Text size is 30% of the height, e.g. 18 px for height 60; the label is centered on a
        // baseline along the bottom edge and lifted by height/3 (20 px) through the vertical
        // offset of drawTextOnPath.
        textPaint.setTextSize(height * 30 / 100F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, height);

        canvas.drawTextOnPath(label, path, 0, -height / 3f, textPaint);

    }
}
