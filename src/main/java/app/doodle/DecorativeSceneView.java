/*
 * Draws a static, mostly symmetric scene of outlined polygons, glowing accents and random dots in
 * one tint, sized from the screen dimensions passed to the constructor. The constructor picks the
 * tint, precomputes percentage coordinates and builds one shared Paint, Path, corner effect and
 * blur filter. onDraw then reuses that Paint and Path for every shape in a fixed order, so each
 * shape must set whatever style, colour and filter it needs. The glow is made by drawing a shape
 * once, then again with the blur mask before clearing the mask. Most right-hand shapes mirror
 * left-hand ones by using width minus a left-side x.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import colors.ColorUtils;

public class DecorativeSceneView extends BaseCanvasView {

    /**
     * Base size for strokes, corner rounding and blur, one fortieth of the width; for a width of
     * 1080 it is 27.
     */
    public final float strokeUnit;
    /**
     * The xAt fields are fixed percentages of the screen width, e.g. xAt22 = 1080 * 22 / 100f =
     * 237.6; the int product is taken before the float division.
     */
    public final float xAt20;
    public final float xAt22;
    public final float xAt26;
    public final float xAt28;
    public final float xAt30;
    public final float xAt35;
    public final float xAt38;
    public final float xAt40;
    public final float xAt42;
    public final float xAt45;
    public final float xAt46;
    public final float xAt48;
    public final float xAt60;
    /**
     * The yAt fields are the same percentages of the screen height, e.g. yAt92 = 2000 * 92 / 100f
     * = 1840 for a height of 2000.
     */
    public final float yAt20;
    public final float yAt22;
    public final float yAt28;
    public final float yAt35;
    public final float yAt40;
    public final float yAt60;
    public final float yAt63;
    public final float yAt70;
    public final float yAt75;
    public final float yAt92;

    /**
     * One Paint is shared by every shape, so style, colour, stroke width, mask filter and path
     * effect carry over from the previous shape unless reset.
     */
    public final Paint paint;
    /**
     * Reused for every shape; each shape calls reset() first so earlier outlines are not redrawn.
     */
    public final Path path;
    /**
     * Rounds corners with a radius of half a stroke unit, e.g. 13.5 for a width of 1080; it is
     * only active on the paint between its set and the later setPathEffect(null).
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Unseeded, so dot positions differ between instances and between redraws.
     */
    public final Random random;
    public final BlurMaskFilter blurFilter;
    public final float height;
    public final float width;
    public final String[] colors;
    /**
     * Set on every onDraw rather than in the constructor; both are derived only from width.
     */
    public float centerX;
    public float dotRadius;

    /**
     * colorsUniqueIndex selects a palette entry; -1 together with a non-null singleColor uses that
     * colour alone instead of the palette.
     */
    public DecorativeSceneView(Context context, int screenWidth, int screenHeight,
                               int colorsUniqueIndex, String singleColor) {
        super(context);
        // With index -1 but a null singleColor this test fails, and the else branch falls back to
        // entry 0 because -1 is negative.
        if (colorsUniqueIndex == -1 && (singleColor != null)) {
            colors = new String[]{singleColor};
        } else {
            final List<String[]> possibleValues = getPossibleColorList();
            // Any index outside 0 to size - 1 falls back to the first entry; with the 20 entries
            // below, index 3 picks the fourth and index 25 picks the first.
            if (possibleValues == null || colorsUniqueIndex < 0
                    || colorsUniqueIndex >= possibleValues.size()) {
                colors = possibleValues.get(0);
            } else {
                colors = possibleValues.get(colorsUniqueIndex);
            }
        }
        width = screenWidth;
        height = screenHeight;
        // Fields derived below depend on width and height being assigned first.
        strokeUnit = width / 40;
        xAt20 = screenWidth * 20 / 100f;
        xAt22 = screenWidth * 22 / 100f;
        xAt26 = screenWidth * 26 / 100f;
        xAt28 = screenWidth * 28 / 100f;
        xAt30 = screenWidth * 30 / 100f;
        xAt35 = screenWidth * 35 / 100f;
        xAt38 = screenWidth * 38 / 100f;
        xAt40 = screenWidth * 40 / 100f;
        xAt42 = screenWidth * 42 / 100f;
        xAt45 = screenWidth * 45 / 100f;
        xAt46 = screenWidth * 46 / 100f;
        xAt48 = screenWidth * 48 / 100f;
        xAt60 = screenWidth * 60 / 100f;
        yAt20 = screenHeight * 20 / 100f;
        yAt22 = screenHeight * 22 / 100f;
        yAt28 = screenHeight * 28 / 100f;
        yAt35 = screenHeight * 35 / 100f;
        yAt40 = screenHeight * 40 / 100f;
        yAt60 = screenHeight * 60 / 100f;
        yAt63 = screenHeight * 63 / 100f;
        yAt70 = screenHeight * 70 / 100f;
        yAt75 = screenHeight * 75 / 100f;
        yAt92 = screenHeight * 92 / 100f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerEffect = new CornerPathEffect(strokeUnit / 2f);
        random = new Random();
        // Blur radius equals one stroke unit, so glows widen with the screen width.
        blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public boolean hasOpaqueBackground() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers everything, including whatever the superclass drew, so each frame starts from
        // black.
        canvas.drawColor(Color.BLACK);
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        paint.setStyle(Paint.Style.FILL);
        // Stroke width does not affect the filled dots but is set again before the later stroked
        // shapes.
        paint.setStrokeWidth(strokeUnit / 6);
        // For a width of 1080 the dots have radius 5.4 and the loop draws 360 of them.
        dotRadius = width / 200;
        // New random positions on every draw, so the dots move each time the view is redrawn;
        // width and height must be at least 1 or nextInt throws.
        for (int i = 0; i < width / 3; i++) {
            // Relies on the mask filter being null from the end of the previous onDraw, otherwise
            // the dots would be blurred.
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height),
                    dotRadius, paint);
        }
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        paint.setPathEffect(null);
        centerX = width / 2f;
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Triangle with its tip at the centre, 92% down, and its base along the bottom edge from
        // 28% to 72% of the width.
        path.moveTo(centerX, yAt92);
        path.lineTo(xAt28, height);
        path.lineTo(width * 72 / 100f, height);
        path.lineTo(centerX, yAt92);
        path.close();
        canvas.drawPath(path, paint);
        // Second pass of the same path with the blur mask, giving the glow; clearing the mask
        // right after keeps later shapes sharp.
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);
        path.reset();
        // Two unconnected open segments, one per side, each slanting from 92% to 75% of the
        // height; 38% and 42% on the left mirror 62% and 58% on the right.
        path.moveTo(xAt38, yAt92);
        path.lineTo(xAt42, yAt75);
        path.moveTo(width * 62 / 100f, yAt92);
        path.lineTo(width * 58 / 100f, yAt75);
        canvas.drawPath(path, paint);
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        // The blur mask stays set until it is cleared before the next fill.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(null);
        path.reset();
        // Closed shape spanning 35% to 65% of the width just above the bottom, filled and then
        // redrawn blurred like the triangle.
        PathMoveHelper.moveTo(height, 88f, 100f, path, centerX);
        PathLineHelper.lineTo(height, 93f, 100f, path, xAt35);
        PathLineHelper.lineTo(height, 95f, 100f, path, xAt35);
        PathLineHelper.lineTo(height, 90f, 100f, path, centerX);
        PathLineHelper.lineTo(height, 95f, 100f, path, width * 65 / 100f);
        PathLineHelper.lineTo(height, 93f, 100f, path, width * 65 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
        // Black fill first hides the dots and earlier shapes behind this shape before its tinted
        // outline is stroked over it.
        paint.setColor(Color.BLACK);
        // Rounded corners stay on for this shape and for the stroked shapes that follow until they
        // are turned off below.
        paint.setPathEffect(cornerEffect);
        path.reset();
        // Shape across 40% to 60% of the width, starting at 70% of the height and narrowing
        // towards 48%–52% lower down.
        path.moveTo(xAt60, yAt70);
        path.lineTo(xAt40, yAt70);
        PathLineHelper.lineTo(height, 76f, 100f, path, xAt40);
        PathLineHelper.lineTo(height, 84f, 100f, path, xAt48);
        PathLineHelper.lineTo(height, 84f, 100f, path, width * 52 / 100f);
        PathLineHelper.lineTo(height, 76f, 100f, path, xAt60);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        canvas.drawPath(path, paint);
        // Thinner stroke for the V from 40% to the centre at 75% of the height and back up to 60%.
        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(xAt40, yAt70);
        path.lineTo(width * 50 / 100f, yAt75);
        path.lineTo(xAt60, yAt70);
        canvas.drawPath(path, paint);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Left triangle between 40% and 48% of the width, drawn once tinted and once blurred.
        PathMoveHelper.moveTo(height, 71f, 100f, path, xAt40);
        PathLineHelper.lineTo(height, 76f, 100f, path, xAt48);
        PathLineHelper.lineTo(height, 76f, 100f, path, xAt40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        path.reset();
        // Mirror of the previous triangle; width minus xAt40 is 60% of the width and width minus
        // xAt48 is 52%.
        PathMoveHelper.moveTo(height, 71f, 100f, path, width - xAt40);
        PathLineHelper.lineTo(height, 76f, 100f, path, width - xAt48);
        PathLineHelper.lineTo(height, 76f, 100f, path, width - xAt40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        canvas.drawPath(path, paint);
        // Cleared before the stroked outlines so they stay sharp.
        paint.setMaskFilter(null);
        ColorUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Open stroked outline with no close(), so no segment joins its last point back to its
        // first.
        PathMoveHelper.moveTo(height, 71f, 100f, path, xAt40);
        PathLineHelper.lineTo(height, 76f, 100f, path, xAt48);
        PathLineHelper.lineTo(height, 80f, 100f, path, xAt48);
        PathLineHelper.lineTo(height, 80f, 100f, path, width * 52 / 100f);
        PathLineHelper.lineTo(height, 76f, 100f, path, width * 52 / 100f);
        PathLineHelper.lineTo(height, 71f, 100f, path, xAt60);
        canvas.drawPath(path, paint);
        path.reset();
        // Left side shape between 22% and 40% of the width and 70% to 75% of the height; it is
        // stroked because the style is still STROKE.
        PathMoveHelper.moveTo(height, 72f, 100f, path, xAt40);
        path.lineTo(width * 36 / 100f, yAt70);
        path.lineTo(xAt22, yAt70);
        path.lineTo(width * 32 / 100f, yAt75);
        path.lineTo(xAt40, yAt75);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Right counterpart: 64%, 78% and 68% mirror 36%, 22% and 32% about the centre.
        PathMoveHelper.moveTo(height, 72f, 100f, path, xAt60);
        path.lineTo(width * 64 / 100f, yAt70);
        path.lineTo(width * 78 / 100f, yAt70);
        path.lineTo(width * 68 / 100f, yAt75);
        path.lineTo(xAt60, yAt75);
        path.close();
        canvas.drawPath(path, paint);
        // The panels from here on have sharp corners.
        paint.setPathEffect(null);
        paint.setColor(Color.BLACK);
        // Each panel below uses the same three passes on one path: black fill to cover what lies
        // behind, a fill with the "#1A" prefix, then an outline with the "#4D" prefix.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Narrow shape between 40% and 42% of the width, standing above 20% of the height.
        path.moveTo(xAt42, yAt20);
        PathLineHelper.lineTo(height, 10f, 100f, path, xAt42);
        PathLineHelper.lineTo(height, 9f, 100f, path, xAt40);
        path.lineTo(xAt40, yAt20);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Left panel rising from 40% to 28% of the height along x = 28%, then reaching towards
        // 46%.
        path.moveTo(xAt28, yAt40);
        path.lineTo(xAt28, yAt28);
        PathLineHelper.lineTo(height, 18f, 100f, path, xAt46);
        PathLineHelper.lineTo(height, 17f, 100f, path, xAt46);
        path.lineTo(xAt26, yAt28);
        path.lineTo(xAt26, yAt40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Left shape spanning 30% to 45% of the width between roughly 31% and 45% of the height.
        PathMoveHelper.moveTo(height, 45f, 100f, path, xAt30);
        PathLineHelper.lineTo(height, 42f, 100f, path, xAt40);
        path.lineTo(xAt40, yAt35);
        PathLineHelper.lineTo(height, 32f, 100f, path, xAt45);
        PathLineHelper.lineTo(height, 31f, 100f, path, xAt45);
        path.lineTo(xAt38, yAt35);
        PathLineHelper.lineTo(height, 41f, 100f, path, xAt38);
        PathLineHelper.lineTo(height, 43f, 100f, path, xAt30);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the narrow shape above: width minus xAt42 gives 58% and width minus xAt40
        // gives 60%.
        path.moveTo(width - xAt42, yAt20);
        PathLineHelper.lineTo(height, 10f, 100f, path, width - xAt42);
        PathLineHelper.lineTo(height, 9f, 100f, path, width - xAt40);
        path.lineTo(width - xAt40, yAt20);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the left panel at 72%, 54% and 74% of the width.
        path.moveTo(width - xAt28, yAt40);
        path.lineTo(width - xAt28, yAt28);
        PathLineHelper.lineTo(height, 18f, 100f, path, width - xAt46);
        PathLineHelper.lineTo(height, 17f, 100f, path, width - xAt46);
        path.lineTo(width - xAt26, yAt28);
        path.lineTo(width - xAt26, yAt40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the left shape spanning 30%–45%, now 55%–70% of the width.
        PathMoveHelper.moveTo(height, 45f, 100f, path, width - xAt30);
        PathLineHelper.lineTo(height, 42f, 100f, path, width - xAt40);
        path.lineTo(width - xAt40, yAt35);
        PathLineHelper.lineTo(height, 32f, 100f, path, width - xAt45);
        PathLineHelper.lineTo(height, 31f, 100f, path, width - xAt45);
        path.lineTo(width - xAt38, yAt35);
        PathLineHelper.lineTo(height, 41f, 100f, path, width - xAt38);
        PathLineHelper.lineTo(height, 43f, 100f, path, width - xAt30);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Left shape between 38% and 48% of the width, from about 50% of the height down to 70%.
        path.moveTo(xAt48, yAt70);
        PathLineHelper.lineTo(height, 67f, 100f, path, xAt42);
        PathLineHelper.lineTo(height, 50f, 100f, path, xAt42);
        PathLineHelper.lineTo(height, 52f, 100f, path, xAt38);
        PathLineHelper.lineTo(height, 69f, 100f, path, xAt38);
        path.lineTo(xAt40, yAt70);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the previous shape between 52% and 62% of the width.
        path.moveTo(width - xAt48, yAt70);
        PathLineHelper.lineTo(height, 67f, 100f, path, width - xAt42);
        PathLineHelper.lineTo(height, 50f, 100f, path, width - xAt42);
        PathLineHelper.lineTo(height, 52f, 100f, path, width - xAt38);
        PathLineHelper.lineTo(height, 69f, 100f, path, width - xAt38);
        path.lineTo(width - xAt40, yAt70);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Largest left shape, from 20% to 38% of the width and 14% to 63% of the height.
        path.moveTo(xAt38, yAt60);
        PathLineHelper.lineTo(height, 55f, 100f, path, xAt30);
        path.lineTo(xAt30, yAt40);
        path.lineTo(xAt22, yAt35);
        path.lineTo(xAt22, yAt22);
        PathLineHelper.lineTo(height, 15f, 100f, path, xAt35);
        PathLineHelper.lineTo(height, 14f, 100f, path, xAt35);
        path.lineTo(xAt20, yAt22);
        PathLineHelper.lineTo(height, 36f, 100f, path, xAt20);
        path.lineTo(xAt26, yAt40);
        PathLineHelper.lineTo(height, 56f, 100f, path, xAt26);
        path.lineTo(xAt38, yAt63);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the largest left shape between 62% and 80% of the width.
        path.moveTo(width - xAt38, yAt60);
        PathLineHelper.lineTo(height, 55f, 100f, path, width - xAt30);
        path.lineTo(width - xAt30, yAt40);
        path.lineTo(width - xAt22, yAt35);
        path.lineTo(width - xAt22, yAt22);
        PathLineHelper.lineTo(height, 15f, 100f, path, width - xAt35);
        PathLineHelper.lineTo(height, 14f, 100f, path, width - xAt35);
        path.lineTo(width - xAt20, yAt22);
        PathLineHelper.lineTo(height, 36f, 100f, path, width - xAt20);
        path.lineTo(width - xAt26, yAt40);
        PathLineHelper.lineTo(height, 56f, 100f, path, width - xAt26);
        path.lineTo(width - xAt38, yAt63);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#1A"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
        // The circle reuses the colour still set by the last outline pass, but filled.
        paint.setStyle(Paint.Style.FILL);
        // Circle at the centre, 60% down, with radius 5% of the width, 54 for a width of 1080.
        canvas.drawCircle(centerX, yAt60, width * 5 / 100f, paint);
        // Blurred second pass gives the circle a glow like the other accents.
        ColorUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, yAt60, width * 5 / 100f, paint);
        // Must stay last: the dots at the start of the next onDraw are drawn before any mask
        // filter is reset.
        paint.setMaskFilter(null);
    }
}
