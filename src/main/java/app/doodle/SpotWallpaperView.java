/*
 * Draws an animated wallpaper on a black background. Each frame it scatters fresh random dots,
 * steps five pulsing spots that grow, shrink and then jump to random places, and strokes seven
 * fixed line figures built from fractions of the view size. The constructor picks a three-color
 * palette and precomputes every anchor position. onDraw then calls advanceAndDrawSpots, which
 * changes the spot radii, directions and positions held in fields, and which calls drawSpot to
 * paint each spot with the shared fillPaint. State changes once per onDraw call, so the pulse
 * speed follows the redraw rate, not elapsed time.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.support.ColorHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SpotWallpaperView extends BaseCanvasView {

    /**
     * Three color strings parsed with Color.parseColor on each use. Index 0 strokes the lines and
     * the spot crosses, index 1 fills the spot circles, and index 2 colors the background dots.
     */
    public final String[] palette;

    public final float width;
    public final float height;

    public final Paint linePaint;
    public final BlurMaskFilter glowFilter;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final Path path;

    public final float dotRadius;
    public final float spotSize;
    /**
     * Peak radius of every spot. With width 1080, spotSize is 27 and this is 13.5, so a spot grows
     * for 14 frames before it turns.
     */
    public final float halfSpotSize;

    /**
     * State of the first spot. The other four start at radii -4, -2, -6 and -8, so the five pulses
     * run out of step. Each position stays 0 until that spot's first shrink ends, so every spot
     * starts at the top-left corner.
     */
    public float spotX1;
    public float spotY1;
    public float radius1 = 0f;
    public Boolean shrinking1 = false;

    public float spotX2;
    public float spotY2;
    public float radius2 = -4f;
    public Boolean shrinking2 = false;

    public float spotX3;
    public float spotY3;
    public float radius3 = -2f;
    public Boolean shrinking3 = false;

    public float spotX4;
    public float spotY4;
    public float radius4 = -6f;
    public Boolean shrinking4 = false;

    public float spotX5;
    public float spotY5;
    /**
     * Half-length of the cross arms of the spot that drawSpot is painting, recomputed on each call
     * as radius plus 2. Between calls it holds only the last spot's value.
     */
    public float crossSize;
    public float radius5 = -8f;
    public Boolean shrinking5 = false;

    public final float halfHeight;

    /**
     * Vertical anchors as percentages of height. With height 1920, topY is 921.6 and lowerY is
     * 1036.8.
     */
    public final float topY;
    public final float upperY;
    public final float lowerY;
    public final float middleY;
    public final float bottomY;

    /**
     * Horizontal anchors as percentages of width, each reused by more than one figure in onDraw.
     */
    public final float bodyLeftX;
    public final float bodyRightX;
    public final float armLeftX;
    public final float innerLeftX;

    public final float armRightX;
    public final float outerRightX;
    public final float tipLeftX;
    public final float tipRightX;
    public final Paint fillPaint;

    public SpotWallpaperView(Context context, int width, int height, int colorIndex, String baseColor) {
        super(context);

        // A colorIndex of -1 with a non-null baseColor builds the palette by prefixing baseColor
        // with three different strings. Any other combination, including -1 with a null baseColor,
        // falls through to the preset list.
        if (colorIndex == -1 && baseColor != null) {
            palette = new String[]{
                    ColorHelper.concat("#33", baseColor),
                    ColorHelper.concat("#", baseColor),
                    ColorHelper.concat("#80", baseColor)
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Out-of-range indexes, such as -1 or 20 against the twenty presets, fall back to the
            // first preset instead of throwing.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                palette = colorList.get(colorIndex);
            } else {
                palette = colorList.get(0);
            }
        }

        // Width and height must be at least 1, because every frame uses them as bounds for
        // Random.nextInt, which throws for a bound of zero or less.
        this.width = width;
        this.height = height;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The wide NORMAL blur gives the spot crosses their glow; the smaller SOLID blur softens
        // the line figures.
        this.glowFilter = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        this.blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
        // onDraw replaces all of these line-paint settings before its first stroke, so the lines
        // are drawn without the corner effect.
        linePaint.setStrokeWidth(3.0f);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        CornerPathEffect cornerEffect = new CornerPathEffect(30.0f);
        linePaint.setPathEffect(cornerEffect);
        this.path = new Path();
        // Dividing by 100.0f keeps the fractional part; with height 1920, upperY is 883.2.
        this.halfHeight = height / 2.0f;

        this.topY = height * 48 / 100.0f;
        this.upperY = height * 46 / 100.0f;
        this.lowerY = height * 54 / 100.0f;
        this.middleY = height * 49 / 100.0f;
        this.bottomY = height * 51 / 100.0f;
        this.bodyLeftX = width * 48 / 100.0f;
        this.bodyRightX = width * 51 / 100.0f;
        this.armLeftX = width * 45 / 100.0f;
        this.innerLeftX = width * 47 / 100.0f;

        this.armRightX = width * 55 / 100.0f;
        this.outerRightX = width * 60 / 100.0f;
        this.tipLeftX = width * 35 / 100.0f;
        this.tipRightX = width * 90 / 100.0f;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With width 1080, dots get radius 5.4 and spots get size 27.
        this.dotRadius = width / 200.0f;
        this.spotSize = width / 40.0f;
        this.halfSpotSize = spotSize / 2.0f;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Draws one frame of dots and spots and steps every spot once. It must run after the black
     * fill in onDraw and before the line figures, so the lines sit on top.
     */
    private void advanceAndDrawSpots(Canvas canvas) {
        // The last frame's drawSpot left the glow on the shared paint; the dots stay sharp.
        fillPaint.setMaskFilter(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3.0f);

        fillPaint.setColor(Color.parseColor(palette[2]));
        // Draws about one dot per three pixels of width each frame, for example 360 for width
        // 1080. Each dot lands at a fresh random place, so the dots flicker rather than persist.
        for (int i = 0; i < width / 3.0f; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, fillPaint);
        }

        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStrokeWidth(spotSize / 2.0f);
        // Each spot grows up to halfSpotSize, shrinks down to its own floor, then moves to a random position
        if (!shrinking1) {
            radius1++;
            if (radius1 >= halfSpotSize) {
                shrinking1 = true;
            }
        } else {
            // Spot 1 turns at 0. With width 1080 it climbs to 14 and falls back in 28 frames
            // before it moves.
            radius1--;
            if (radius1 <= 0.0f) {
                shrinking1 = false;
                // The new position is taken when the spot reaches its floor, so the jump happens
                // while the spot is at its smallest.
                spotX1 = random.nextInt((int) width);
                spotY1 = random.nextInt((int) height);
            }
        }
        if (!shrinking2) {
            radius2++;
            if (radius2 >= halfSpotSize) {
                shrinking2 = true;
            }
        } else {
            radius2--;
            // Lower floors stretch the cycle: spot 2 goes down to -2, spot 3 to -5, spot 4 to -6
            // and spot 5 to -8. Their periods differ, so the pulses drift apart.
            if (radius2 <= -2.0f) {
                shrinking2 = false;
                spotX2 = random.nextInt((int) width);
                spotY2 = random.nextInt((int) height);
            }
        }
        if (!shrinking3) {
            radius3++;
            if (radius3 >= halfSpotSize) {
                shrinking3 = true;
            }
        } else {
            radius3--;
            if (radius3 <= -5.0f) {
                shrinking3 = false;
                spotX3 = random.nextInt((int) width);
                spotY3 = random.nextInt((int) height);
            }
        }
        if (!shrinking4) {
            radius4++;
            if (radius4 >= halfSpotSize) {
                shrinking4 = true;
            }
        } else {
            radius4--;
            if (radius4 <= -6.0f) {
                shrinking4 = false;
                spotX4 = random.nextInt((int) width);
                spotY4 = random.nextInt((int) height);
            }
        }
        if (!shrinking5) {
            radius5++;
            if (radius5 >= halfSpotSize) {
                shrinking5 = true;
            }
        } else {
            radius5--;
            if (radius5 <= -8.0f) {
                shrinking5 = false;
                spotX5 = random.nextInt((int) width);
                spotY5 = random.nextInt((int) height);
            }
        }
        // Spots are drawn only after all five have stepped, in fixed order, so spot 5 paints over
        // the others where they overlap.
        drawSpot(canvas, fillPaint, spotX1, spotY1, radius1, spotSize);
        drawSpot(canvas, fillPaint, spotX2, spotY2, radius2, spotSize);
        drawSpot(canvas, fillPaint, spotX3, spotY3, radius3, spotSize);
        drawSpot(canvas, fillPaint, spotX4, spotY4, radius4, spotSize);
        drawSpot(canvas, fillPaint, spotX5, spotY5, radius5, spotSize);
    }

    /**
     * Paints a solid circle of the given radius in palette[1], then a glowing cross in palette[0].
     * The cross arms reach radius + 2 from the centre and the stroke is eight times that, so
     * radius 10 gives arms of 12 and a stroke of 96. It leaves the glow filter and a stroke of
     * size / 3 on the passed paint, and it overwrites crossSize.
     */
    public final void drawSpot(Canvas canvas, Paint paint, float x, float y, float radius, float size) {
        crossSize = radius + 2.0f;

        // Cleared because the previous drawSpot call left the glow on this same paint, and the
        // circle should stay sharp.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(palette[1]));
        canvas.drawCircle(x, y, radius, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(crossSize * 8.0f);
        paint.setMaskFilter(glowFilter);
        canvas.drawLine(x - crossSize, y, x + crossSize, y, paint);
        canvas.drawLine(x, y - crossSize, x, y + crossSize, paint);

        paint.setStrokeWidth(size / 3.0f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        colorList.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        colorList.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        colorList.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        colorList.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        colorList.add(new String[]{"#26808000", "#808000", "#73808000"});
        colorList.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        colorList.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        colorList.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        colorList.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        colorList.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        colorList.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        colorList.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        colorList.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        colorList.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting black first erases the previous frame, since the dots and spots move each time.
        canvas.drawColor(Color.BLACK);
        advanceAndDrawSpots(canvas);

        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        // With width 1080 the lines are 7.2 pixels wide.
        linePaint.setStrokeWidth(width / 150.0f);
        linePaint.setPathEffect(null);
        linePaint.setMaskFilter(blurFilter);

        // The single path object is reset before each figure, so drawPath strokes only that
        // figure's points.
        path.reset();
        path.moveTo(bodyLeftX, topY);
        path.lineTo(bodyRightX, upperY);
        path.lineTo(bodyRightX, lowerY);
        path.lineTo(armLeftX, halfHeight);
        path.lineTo(innerLeftX, middleY);
        canvas.drawPath(path, linePaint);

        path.reset();
        // Every figure here has one lineTo on halfHeight. Those x positions alternate left and
        // right of centre while moving outward: 45, 57, 40, 65, 30, 93 and -10 percent of width.
        ArcPathHelper.moveToScaled(height, 47f, 100f, path, (width * 49f / 100f));
        path.lineTo(innerLeftX, upperY);
        path.lineTo(innerLeftX, lowerY);
        path.lineTo(width * 57f / 100f, halfHeight);
        path.lineTo(width * 53f / 100f, topY);
        canvas.drawPath(path, linePaint);

        path.reset();
        ArcPathHelper.moveToScaled(height, 45f, 100f, path, (width * 50f / 100f));
        CurvePathHelper.lineToScaled(height, 43f, 100f, path, armRightX);
        CurvePathHelper.lineToScaled(height, 57f, 100f, path, armRightX);
        path.lineTo(width * 40f / 100f, halfHeight);
        path.lineTo(width * 42f / 100f, middleY);
        canvas.drawPath(path, linePaint);

        path.reset();
        ArcPathHelper.moveToScaled(height, 42f, 100f, path, armLeftX);
        CurvePathHelper.lineToScaled(height, 40f, 100f, path, armLeftX);
        path.lineTo(width * 65f / 100f, halfHeight);
        CurvePathHelper.lineToScaled(height, 60f, 100f, path, armLeftX);
        path.lineTo(armLeftX, bottomY);
        canvas.drawPath(path, linePaint);

        path.reset();
        ArcPathHelper.moveToScaled(height, 56f, 100f, path, armLeftX);
        CurvePathHelper.lineToScaled(height, 63f, 100f, path, outerRightX);
        CurvePathHelper.lineToScaled(height, 37f, 100f, path, outerRightX);
        path.lineTo(width * 30f / 100f, halfHeight);
        path.lineTo(width * 32f / 100f, bottomY);
        canvas.drawPath(path, linePaint);

        path.reset();
        ArcPathHelper.moveToScaled(height, 69f, 100f, path, (width * 38f / 100f));
        CurvePathHelper.lineToScaled(height, 70f, 100f, path, tipLeftX);
        CurvePathHelper.lineToScaled(height, 30f, 100f, path, tipLeftX);
        path.lineTo(width * 93f / 100f, halfHeight);
        CurvePathHelper.lineToScaled(height, 65f, 100f, path, bodyLeftX);
        canvas.drawPath(path, linePaint);

        path.reset();
        ArcPathHelper.moveToScaled(height, 90f, 100f, path, tipRightX);
        CurvePathHelper.lineToScaled(height, 95f, 100f, path, tipRightX);
        // At -10% of width this point lies left of the view, so this segment runs off the left
        // edge.
        path.lineTo(-width * 10f / 100f, halfHeight);
        CurvePathHelper.lineToScaled(height, 5f, 100f, path, tipRightX);
        CurvePathHelper.lineToScaled(height, 55f, 100f, path, tipRightX);
        canvas.drawPath(path, linePaint);
    }
}
