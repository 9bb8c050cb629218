/*
 * Paints a black tile holding stacks of glowing ellipses near the top and bottom, joined by solid
 * and dashed lines that converge toward the upper rings, all tinted from a three-color palette.
 * The constructor resolves the palette, precomputes sizes and positions as fractions of width and
 * height, and builds the shared path, bounds rectangle, paint, blur filters and dash effect.
 * onDraw runs fixed layers in order, reusing one glyphPaint and one glyphPath, so each layer
 * resets the path and sets the color, style, width, mask filter and path effect it relies on.
 * drawEllipse turns a center and two radii into a full arc over ringBounds.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.support.ColorHelper;

import java.util.LinkedList;
import java.util.List;

public class WeatherGlyphDrawable extends BaseCanvasView {

    /**
     * unit is one thirty-fifth of the width; for a width of 350, unit is 10 and halfUnit is 5.
     */
    public final float width, height, unit, halfUnit;

    /**
     * Ring radii scale with width only, so their shape does not depend on height: with width 350
     * the small ring is 70 by 35 and the big ring 63 by 28. The y values are fractions of height:
     * lowerY 11%, centerY 13%, topY 15%, bottomY 90%.
     */
    public final float centerX, smallRingRx, smallRingRy, bigRingRx,
            bigRingRy, leftX, midX, rightX, centerY, topY, bottomY, lowerY;

    /**
     * Three entries: index 0 is used for the crisp unblurred strokes, 1 for the blurred glow
     * strokes and 2 for the backdrop.
     */
    public final String[] colorPalette;

    public final Path glyphPath;
    public final RectF ringBounds;
    public final Paint glyphPaint;
    public final BlurMaskFilter outerBlur, softBlur;
    public final DashPathEffect dashEffect;

    public WeatherGlyphDrawable(Context context, float width, float height, int staticColorId, String staticColor) {
        super(context);

        // A caller color becomes three entries by joining it with three different prefixes through
        // ColorHelper.concat, matching the three-entry layout of the built-in palette.
        if (staticColorId == -1 && staticColor != null) {
            colorPalette = new String[]{ColorHelper.concat("#33", staticColor),
                    ColorHelper.concat("#CC", staticColor),
                    ColorHelper.concat("#1A", staticColor)};
        } else {

            // This runs before width and unit are assigned, so getPossibleColorList must not read
            // those fields.
            List<String[]> possibleColorList = getPossibleColorList();

            if (possibleColorList != null && staticColorId >= 0
                    && staticColorId < possibleColorList.size()) {
                colorPalette = possibleColorList.get(staticColorId);
            } else {
                // The built-in list holds one palette, so every id other than 0 ends here, as does
                // -1 without a color.
                colorPalette = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        this.unit = width / 35f;
        this.halfUnit = unit / 2;

        centerX = width / 2f;

        smallRingRx = 20f * width / 100f;
        smallRingRy = 10f * width / 100f;

        bigRingRx = 18f * width / 100f;

        leftX = 44f * width / 100f;

        bigRingRy = 8f * width / 100f;

        midX = 43f * width / 100f;

        rightX = width * 56f / 100f;

        centerY = 13f * height / 100f;
        topY = 15f * height / 100f;

        bottomY = 90f * height / 100f;

        lowerY = height * 11f / 100f;

        glyphPath = new Path();
        ringBounds = new RectF();

        // Shared by every layer of onDraw; its color, style, stroke width, mask filter and path
        // effect carry over between layers and between frames until reset.
        glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        outerBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        softBlur = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);

        // Dashes and gaps are each halfUnit long with a phase of unit/4; with unit 10 that is 5
        // on, 5 off, starting 2.5 into the pattern.
        dashEffect = new DashPathEffect(new float[]{halfUnit, halfUnit}, unit / 4);
    }

    /**
     * Reuses the ringBounds field instead of allocating a rectangle per call, so its contents hold
     * only until the next call; a 360-degree arc without the center gives a ring when the paint
     * strokes and a solid ellipse when it fills.
     */
    public final void drawEllipse(Canvas canvas, float x, float y, float rx, float ry, Paint paint) {
        ringBounds.set(x - rx, y - ry, x + rx, y + ry);
        canvas.drawArc(ringBounds, 0, 360, false, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#3300ff00", "#CC00ff00", "#1A00ff00"});

        return possibleColorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Covers the whole canvas, which backs hasOpaqueBackground returning true.
        canvas.drawColor(Color.BLACK);

        glyphPaint.setColor(Color.parseColor(colorPalette[2]));

        // The backdrop path gets two closed contours, one along the bottom edge and one across the
        // top, and both are drawn together in each pass.
        glyphPath.reset();

        LeftStrokePath.moveToScaled(height, 10f, 100f, glyphPath, width * 33f / 100f);
        glyphPath.lineTo(0f, bottomY);
        glyphPath.lineTo(0f, height);
        glyphPath.lineTo(width, height);
        glyphPath.lineTo(width, bottomY);
        CurvePathHelper.lineToScaled(height, 10f, 100f, glyphPath, width * 67f / 100f);
        glyphPath.close();

        glyphPath.moveTo(0f, 0f);
        CurvePathHelper.lineToScaled(height, 5f, 100f, glyphPath, 0f);
        glyphPath.lineTo(width * 40f / 100f, topY);
        glyphPath.lineTo(width * 60f / 100f, topY);
        CurvePathHelper.lineToScaled(height, 5f, 100f, glyphPath, width);
        glyphPath.lineTo(width, 0f);
        glyphPath.close();

        // The same path is drawn twice under the same blur: first in palette color 2, then in
        // translucent black on top of it.
        glyphPaint.setMaskFilter(outerBlur);

        canvas.drawPath(glyphPath, glyphPaint);

        glyphPaint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(glyphPath, glyphPaint);

        glyphPaint.setMaskFilter(null);

        /* ring */

        glyphPaint.setStyle(Paint.Style.STROKE);
        // The upper rings are layered: a blurred black and a blurred palette-1 stroke at unit/4,
        // then thinner blurred palette-1 strokes at unit/6, and finally crisp palette-0 strokes on
        // top.
        glyphPaint.setStrokeWidth(unit / 4f);
        glyphPaint.setMaskFilter(outerBlur);

        glyphPaint.setColor(Color.BLACK);
        drawEllipse(canvas, centerX, centerY, smallRingRx, smallRingRy, glyphPaint);
        glyphPaint.setColor(Color.parseColor(colorPalette[1]));
        drawEllipse(canvas, centerX, centerY, smallRingRx, smallRingRy, glyphPaint);

        glyphPaint.setMaskFilter(null);

        glyphPaint.setStrokeWidth(unit / 6f);
        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setColor(Color.parseColor(colorPalette[1]));

        glyphPaint.setMaskFilter(outerBlur);

        drawEllipse(canvas, centerX, centerY, smallRingRx, smallRingRy, glyphPaint);

        drawEllipse(canvas, centerX, centerY, bigRingRx, bigRingRy, glyphPaint);

        // A third, smaller ring measures 14% by 6% of the width, 49 by 21 for a width of 350.
        drawEllipse(canvas, centerX, centerY, width * 14f / 100f, width * 6f / 100f, glyphPaint);

        glyphPaint.setMaskFilter(null);

        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        drawEllipse(canvas, centerX, centerY, smallRingRx, smallRingRy, glyphPaint);
        drawEllipse(canvas, centerX, centerY, bigRingRx, bigRingRy, glyphPaint);
        drawEllipse(canvas, centerX, centerY, 14f * width / 100f, width * 6f / 100f, glyphPaint);

        /* bottom ring */

        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setStrokeWidth(unit / 4f);
        glyphPaint.setMaskFilter(outerBlur);

        // The bottom ring gets only the black and palette-1 glow layers, with no crisp pass.
        glyphPaint.setColor(Color.BLACK);
        drawEllipse(canvas, centerX, bottomY, smallRingRx, smallRingRy, glyphPaint);

        glyphPaint.setColor(Color.parseColor(colorPalette[1]));
        drawEllipse(canvas, centerX, bottomY, smallRingRx, smallRingRy, glyphPaint);

        glyphPaint.setMaskFilter(null);

        /* fill circle */

        glyphPaint.setStyle(Paint.Style.FILL);
        // Solid black ellipses one and two units above the bottom ring cover most of it, so the
        // ring drawn next appears stacked on top.
        glyphPaint.setColor(Color.BLACK);
        drawEllipse(canvas, centerX, bottomY - unit, smallRingRx, smallRingRy, glyphPaint);
        drawEllipse(canvas, centerX, bottomY - unit * 2, smallRingRx, smallRingRy, glyphPaint);

        // The middle ring uses a thicker halfUnit stroke at a height that PathMath.subtractScaled
        // derives from unit and bottomY.
        glyphPaint.setStrokeWidth(halfUnit);

        glyphPaint.setStyle(Paint.Style.STROKE);

        glyphPaint.setMaskFilter(outerBlur);

        glyphPaint.setColor(Color.BLACK);
        drawEllipse(canvas, centerX, PathMath.subtractScaled(unit, 7f, 2f, bottomY),
                smallRingRx, smallRingRy, glyphPaint);
        glyphPaint.setColor(Color.parseColor(colorPalette[1]));
        drawEllipse(canvas, centerX, PathMath.subtractScaled(unit, 7f, 2f, bottomY),
                smallRingRx, smallRingRy, glyphPaint);

        glyphPaint.setMaskFilter(null);

        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        drawEllipse(canvas, centerX, PathMath.subtractScaled(unit, 7f, 2f, bottomY),
                smallRingRx, smallRingRy, glyphPaint);

        // Black discs four, five and six units up mask the middle ring and clear the area for the
        // top ring, which sits at bottomY - 6*unit, 60 above bottomY when unit is 10.
        glyphPaint.setStyle(Paint.Style.FILL);
        glyphPaint.setColor(Color.BLACK);
        drawEllipse(canvas, centerX, bottomY - unit * 4, smallRingRx, smallRingRy, glyphPaint);
        drawEllipse(canvas, centerX, bottomY - unit * 5, smallRingRx, smallRingRy, glyphPaint);
        drawEllipse(canvas, centerX, bottomY - unit * 6, smallRingRx, smallRingRy, glyphPaint);

        /* top ring */

        glyphPaint.setStrokeWidth(unit / 6f);
        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setColor(Color.parseColor(colorPalette[1]));

        glyphPaint.setMaskFilter(outerBlur);

        drawEllipse(
                canvas,
                centerX,
                bottomY - unit * 6,
                smallRingRx,
                smallRingRy, glyphPaint);

        drawEllipse(
                canvas,
                centerX,
                bottomY - unit * 6,
                bigRingRx,
                bigRingRy, glyphPaint);

        glyphPaint.setMaskFilter(null);

        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        drawEllipse(
                canvas,
                centerX,
                bottomY - unit * 6,
                smallRingRx,
                smallRingRy, glyphPaint);

        drawEllipse(
                canvas,
                centerX,
                bottomY - unit * 6,
                bigRingRx,
                bigRingRy, glyphPaint);

        /* dashed lines */

        glyphPath.reset();
        glyphPath.moveTo(smallRingRx, height);
        glyphPath.lineTo(width * 45f / 100f, topY);

        glyphPath.moveTo(smallRingRy, height);
        glyphPath.lineTo(leftX, topY);

        LeftStrokePath.moveToScaled(height, 95f, 100f, glyphPath, 0f);
        glyphPath.lineTo(midX, topY);
        LeftStrokePath.moveToScaled(height, 45f, 100f, glyphPath, 0f);
        glyphPath.lineTo(midX, topY);

        LeftStrokePath.moveToScaled(height, 40f, 100f, glyphPath, 0f);
        glyphPath.lineTo(midX, topY);
        LeftStrokePath.moveToScaled(height, 35f, 100f, glyphPath, 0f);
        glyphPath.lineTo(midX, topY);

        glyphPath.moveTo(width * 80f / 100f, height);
        glyphPath.lineTo(width * 55f / 100f, topY);

        glyphPath.moveTo(width * 90f / 100f, height);
        glyphPath.lineTo(rightX, topY);

        LeftStrokePath.moveToScaled(height, 95f, 100f, glyphPath, width);
        glyphPath.lineTo(width * 57f / 100f, topY);

        LeftStrokePath.moveToScaled(height, 50f, 100f, glyphPath, width);
        glyphPath.lineTo(width * 57f / 100f, topY);

        glyphPaint.setColor(Color.BLACK);
        // Dashed black is drawn first and palette 0 over it with the same dash, width and phase,
        // so the colored dashes land exactly on the dark ones.
        glyphPaint.setPathEffect(dashEffect);
        canvas.drawPath(glyphPath, glyphPaint);
        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(glyphPath, glyphPaint);

        // Without this reset every later stroke, in this frame and the next, would also be dashed.
        glyphPaint.setPathEffect(null);

        // Solid rays from 72% of the height on both sides converge on leftX and rightX at topY,
        // using the unit/6 width still set on the paint.
        glyphPath.reset();
        LeftStrokePath.moveToScaled(height, 72f, 100f, glyphPath, 0f);
        glyphPath.lineTo(leftX, topY);
        LeftStrokePath.moveToScaled(height, 72f, 100f, glyphPath, width + unit);
        glyphPath.lineTo(rightX, topY);

        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(glyphPath, glyphPaint);

        glyphPath.reset();
        // Starting one unit outside the tile makes the line enter from beyond the edge; the other
        // segments run from the top edge down to lowerY, one of them starting at x = bigRingRy.
        LeftStrokePath.moveToScaled(height, 68f, 100f, glyphPath, -unit);
        glyphPath.lineTo(leftX, topY);
        glyphPath.moveTo(bigRingRy, 0f);
        glyphPath.lineTo(leftX, lowerY);

        LeftStrokePath.moveToScaled(height, 68f, 100f, glyphPath, width + unit);
        glyphPath.lineTo(rightX, topY);
        glyphPath.moveTo(width * 92f / 100f, 0f);
        glyphPath.lineTo(rightX, lowerY);

        // A halfUnit-wide colored stroke with a translucent white blurred copy over it gives these
        // lines a bright glow.
        glyphPaint.setStrokeWidth(halfUnit);
        canvas.drawPath(glyphPath, glyphPaint);

        glyphPaint.setColor(Color.parseColor("#4DFFFFFF"));
        glyphPaint.setMaskFilter(outerBlur);
        canvas.drawPath(glyphPath, glyphPaint);
        glyphPaint.setMaskFilter(null);

        glyphPath.reset();
        LeftStrokePath.moveToScaled(height, 58f, 100f, glyphPath, -unit);
        glyphPath.lineTo(leftX, topY);
        LeftStrokePath.moveToScaled(height, 58f, 100f, glyphPath, width + unit);
        glyphPath.lineTo(rightX, topY);

        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setColor(Color.parseColor(colorPalette[0]));
        // The same two-pass glow as above, with a thinner unit/4 stroke for the rays from 58% of
        // the height.
        glyphPaint.setStrokeWidth(unit / 4f);
        canvas.drawPath(glyphPath, glyphPaint);

        glyphPaint.setColor(Color.parseColor("#4DFFFFFF"));
        glyphPaint.setMaskFilter(outerBlur);
        canvas.drawPath(glyphPath, glyphPaint);
        glyphPaint.setMaskFilter(null);

        // The last group of fine lines uses softBlur, half the radius of outerBlur, in palette
        // color 1 with no crisp pass.
        glyphPath.reset();

        LeftStrokePath.moveToScaled(height, 80f, 100f, glyphPath, 0f);
        glyphPath.lineTo(leftX, topY);
        LeftStrokePath.moveToScaled(height, 60f, 100f, glyphPath, -unit);
        glyphPath.lineTo(leftX, topY);

        glyphPath.moveTo(width * 15f / 100f, 0f);
        glyphPath.lineTo(leftX, lowerY);

        glyphPath.moveTo(0f, 0f);
        glyphPath.lineTo(leftX, lowerY);

        LeftStrokePath.moveToScaled(height, 80f, 100f, glyphPath, width);
        glyphPath.lineTo(rightX, topY);
        LeftStrokePath.moveToScaled(height, 60f, 100f, glyphPath, width + unit);
        glyphPath.lineTo(rightX, topY);

        glyphPath.moveTo(width * 85f / 100f, 0f);
        glyphPath.lineTo(rightX, lowerY);

        glyphPath.moveTo(width, 0f);
        glyphPath.lineTo(rightX, lowerY);

        glyphPaint.setStrokeWidth(unit / 6f);
        glyphPaint.setColor(Color.parseColor(colorPalette[1]));
        glyphPaint.setMaskFilter(softBlur);
        canvas.drawPath(glyphPath, glyphPaint);

        // Only the mask filter is cleared here; style, width and color stay as they are until a
        // later layer or frame changes them.
        glyphPaint.setMaskFilter(null);
    }

    @Override
    public boolean hasOpaqueBackground() {
        return true;
    }
}
