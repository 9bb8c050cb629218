/*
 * Paints a black tile crossed by two fans of tinted diagonal lines, partly masked by blurred black
 * shapes and topped by a glowing stroke, all tinted from one palette color. The constructor picks
 * that color, either a caller-given string or an entry of getPossibleColorList chosen by index,
 * and prebuilds the paints, path and blur filters that onDraw reuses every frame. onDraw mutates
 * the shared fillPaint and strokePaint as it goes, so each step sets the style, color and filter
 * it needs before drawing, and the order of steps decides which shapes cover which.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;
import geometry.GlyphMathHelper;

import java.util.LinkedList;
import java.util.List;

public class SwatchGlowDrawable extends BaseCanvasView {

    /**
     * unit is one fortieth of the width and sizes the blurs, the line spacing and the stroke
     * widths; for a width of 400, unit is 10 and halfUnit is 5.
     */
    public final float width, height, unit, halfUnit;

    /**
     * Holds one color; only index 0 is ever read.
     */
    public final String[] colorPalette;

    public final Paint fillPaint, strokePaint;
    public final Path glyphPath;
    public final BlurMaskFilter innerBlur, outerBlur;

    public final boolean highlighted;

    public SwatchGlowDrawable(Context context, float width, float height, int staticColorId, String staticColor, boolean highlighted) {
        super(context);

        this.width = width;
        this.height = height;
        this.highlighted = highlighted;

        this.unit = width / 40f;
        this.halfUnit = unit / 2;

        // An id of -1 with a non-null color makes the caller's color a one-entry palette; any
        // other combination uses the built-in list, where an out-of-range id such as 20 or -5
        // falls back to entry 0.
        if (staticColorId == -1 && staticColor != null) {
            colorPalette = new String[]{staticColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            if (possibleColorList != null && staticColorId >= 0
                    && staticColorId < possibleColorList.size()) {
                colorPalette = possibleColorList.get(staticColorId);
            } else {
                colorPalette = possibleColorList.get(0);
            }
        }

        glyphPath = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);

        // Gives the stroke a starting tint built from the given prefix and the palette color;
        // onDraw re-tints it before any line is drawn.
        ColorUtils.applyColor(new StringBuilder().append("#4D"), colorPalette[0], strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setDither(true);

        // Both blurs use a radius of twice unit, 20 for a width of 400; NORMAL softens both sides
        // of an edge, while OUTER draws only the halo outside the shape and leaves its inside
        // empty.
        innerBlur = new BlurMaskFilter(unit * 2f, BlurMaskFilter.Blur.NORMAL);
        outerBlur = new BlurMaskFilter(unit * 2f, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#26FF0000"});
        possibleColorList.add(new String[]{"#26FFCD02"});
        possibleColorList.add(new String[]{"#260BD318"});
        possibleColorList.add(new String[]{"#2687CEFA"});
        possibleColorList.add(new String[]{"#2601FDD7"});
        possibleColorList.add(new String[]{"#26FF2D55"});
        possibleColorList.add(new String[]{"#26C86EDF"});
        possibleColorList.add(new String[]{"#26808000"});
        possibleColorList.add(new String[]{"#26F0A30A"});
        possibleColorList.add(new String[]{"#26A04000"});
        possibleColorList.add(new String[]{"#26CCCCCC"});
        possibleColorList.add(new String[]{"#2676608A"});
        possibleColorList.add(new String[]{"#2687794E"});
        possibleColorList.add(new String[]{"#26D80073"});
        possibleColorList.add(new String[]{"#266D8764"});
        possibleColorList.add(new String[]{"#26825A2C"});
        possibleColorList.add(new String[]{"#264d79ff"});
        possibleColorList.add(new String[]{"#26ff6600"});
        possibleColorList.add(new String[]{"#266A00FF"});
        possibleColorList.add(new String[]{"#261BA1E2"});

        return possibleColorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Covers the whole canvas, which is why hasOpaqueBackground can report true.
        canvas.drawColor(Color.BLACK);

        fillPaint.setMaskFilter(innerBlur);

        // The highlighted flag changes only the prefix handed to applyColor, so both states tint
        // from the same palette color.
        if (highlighted) {
            ColorUtils.applyColor(new StringBuilder("#73"), colorPalette[0], fillPaint);
        } else {
            ColorUtils.applyColor(new StringBuilder("#33"), colorPalette[0], fillPaint);
        }

        if (highlighted) {
            ColorUtils.applyColor(new StringBuilder("#73"), colorPalette[0], strokePaint);
        } else {
            ColorUtils.applyColor(new StringBuilder("#33"), colorPalette[0], strokePaint);
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);

        if (highlighted) {
            ColorUtils.applyColor(new StringBuilder("#73"), colorPalette[0], strokePaint);
        } else {
            ColorUtils.applyColor(new StringBuilder("#33"), colorPalette[0], strokePaint);
        }

        // Line thickness scales with width: unit/6, about 1.67 when unit is 10.
        strokePaint.setStrokeWidth(unit / 6f);

        // Each pass moves the start left by halfUnit and lifts both ends by one unit; with unit
        // 10, pass 0 runs from (0, h/2) to (width, 3h/4) and pass 24 starts at (-120, h/2 - 240).
        for (int grad = 0; grad < 25; grad++) {
            canvas.drawLine(-grad * halfUnit, height / 2f - grad * halfUnit * 2, width,
                    height * 3f / 4f - grad * halfUnit * 2, strokePaint);
        }

        // Resets to a solid black fill because the paint still carries the tint; the innerBlur set
        // earlier stays on and softens the edges of this masking shape.
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        glyphPath.reset();
        glyphPath.moveTo(-unit * 2f, height / 2f);
        CurvePathHelper.lineToScaled(height, 40f, 100f, glyphPath, width * 90f / 100f);
        glyphPath.lineTo(width * 70f / 100f, height / 6f);
        glyphPath.lineTo(-unit * 2f, height / 6f);
        glyphPath.close();
        canvas.drawPath(glyphPath, fillPaint);

        // The second fan is drawn after the black shape, so its lines cross over that shape
        // instead of being hidden by it.
        int grad;

        grad = 0;
        while (grad < 31) {

            // Both ends slide right by halfUnit each pass while the start drops by a full unit and
            // the end by halfUnit; with unit 10, pass 30 starts at (-width/8 + 150, height + 300).
            canvas.drawLine(-width / 8f + grad * halfUnit,
                    height + grad * halfUnit * 2,
                    width * 95f / 100f + grad * halfUnit, -height / 10f + grad * halfUnit,
                    strokePaint);

            grad++;
        }

        fillPaint.setMaskFilter(innerBlur);

        glyphPath.reset();
        glyphPath.moveTo(width / 16f, height);
        CurvePathHelper.lineToScaled(height, 70f, 100f, glyphPath, width * 80f / 100f);
        CurvePathHelper.lineToScaled(height, 75f, 100f, glyphPath, width * 85f / 100f);
        glyphPath.lineTo(width * 90f / 100f, height);
        glyphPath.close();
        canvas.drawPath(glyphPath, fillPaint);

        // A translucent black disc centered at one and a half widths, with a radius of two thirds
        // of the width, reaches back to about 83% of the width and darkens the right side.
        fillPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawCircle(width * 3f / 2f, height / 4f, width * 2f / 3f, fillPaint);

        // The closing glow stroke takes the palette color with only the "#" prefix.
        ColorUtils.applyColor(new StringBuilder("#"), colorPalette[0], fillPaint);

        // With OUTER blur only the halo around the stroke is painted, not the stroke body.
        fillPaint.setMaskFilter(outerBlur);

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2f);

        glyphPath.reset();
        glyphPath.moveTo(GlyphMathHelper.addScaled(3f, unit, 2f, width / 4f), unit / 2f + height * 57f / 100f);
        PathLineHelper.lineToOffset(unit, 4f, height * 45f / 100f, glyphPath, width);
        canvas.drawPath(glyphPath, fillPaint);
    }

    @Override
    public boolean hasOpaqueBackground() {
        return true;
    }
}
