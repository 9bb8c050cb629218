/*
 * Paints a fixed full-size picture onto a canvas. It lays down a solid background, then blurred
 * random dots in bands along the edges and the right side. On top of those go several layered
 * outline groups and small filled shapes, and it ends with an open black arc. The constructor
 * picks a three-entry palette, either built from a base colour or taken by index from
 * getPossibleColorList, and precomputes percentage offsets of the given width and height that
 * onDraw uses as coordinates. One Paint, Path and RectF serve every drawing step, so each step
 * sets the style, colour, stroke width and mask filter it needs and resets the path before
 * building a new group.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.support.ColorHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DoodleView2 extends BaseCanvasView {
    /**
     * Shared by onDraw and scatterDots; its style, colour, stroke width and mask filter change
     * between steps, so a step inherits whatever the previous step left unless it sets them
     * itself.
     */
    public final Paint paint;
    /**
     * Three entries read by position: index 0 is the line and fill colour, index 1 the background
     * and index 2 the dot colour; each must be a string Color.parseColor accepts.
     */
    public final String[] colorPalette;
    /**
     * Softens the dots; its radius scales with width, e.g. width 1080 gives a 6 px normal blur. It
     * is attached to the paint only while the dots are drawn.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * One generator for the view's lifetime, so dot positions differ on every onDraw call.
     */
    public final Random random;
    /**
     * Reused as the oval bounds for the final arc.
     */
    public final RectF bounds;
    /**
     * Reused for every shape group; reset() clears the earlier contours before each new group is
     * built.
     */
    public final Path path;

    /**
     * Not final because onDraw sets it to width / 200 before scattering, e.g. 5.4 px for width
     * 1080; until the first draw it is 0.
     */
    public float dotRadius;
    public final float width;
    public final float height;
    /**
     * One thirty-fifth of width, used as the arc radius; width 700 gives 20.
     */
    public final float unitSize;
    /**
     * Each widthAtN and heightAtN field holds N percent of the width or height, computed in float
     * so nothing is truncated; for width 1000, widthAt10 is 100 and widthAt75 is 750.
     */
    public final float widthAt10;
    public final float widthAt8;
    public final float widthAt9;
    public final float widthAt12;
    public final float widthAt15;
    public final float widthAt18;
    public final float widthAt20;
    public final float widthAt22;
    public final float widthAt25;
    public final float widthAt27;
    public final float widthAt30;
    public final float widthAt32;
    public final float widthAt35;
    public final float widthAt38;
    public final float widthAt40;
    public final float widthAt55;
    public final float widthAt60;
    public final float widthAt75;
    public final float widthAt45;
    public final float widthAt28;
    public final float widthAt11;
    public final float heightAt15;
    public final float heightAt20;
    public final float heightAt22;
    public final float heightAt27;
    public final float heightAt29;
    public final float heightAt30;
    public final float heightAt37;
    public final float heightAt40;
    public final float heightAt41;
    public final float heightAt42;
    public final float heightAt43;
    public final float heightAt45;
    public final float heightAt46;
    public final float heightAt50;
    public final float heightAt57;
    public final float heightAt60;
    public final float heightAt65;
    public final float heightAt69;
    public final float heightAt70;
    public final float heightAt74;
    public final float heightAt75;
    public final float heightAt80;

    /**
     * width and height are the drawing size behind every coordinate and are taken as given rather
     * than measured. When colorIndex is -1 and base is non-null, the palette is built from base.
     * Otherwise colorIndex selects from getPossibleColorList, and an out-of-range index falls back
     * to entry 0. For example, index 3 with the single built-in palette uses palette 0, and so
     * does -1 with a null base.
     */
    public DoodleView2(Context context, float width, float height, int colorIndex, String base, boolean isStretch) {
        super(context);
        if (colorIndex == -1 && (base != null)) {
            // isStretch only changes the prefixes combined with base for the first and last
            // entries; the background entry is "#000000" in both cases.
            if (isStretch) {
                this.colorPalette = new String[]{ColorHelper.concat("#66", base),
                        "#000000",
                        ColorHelper.concat("#", base)};
            } else {
                this.colorPalette = new String[]{ColorHelper.concat("#33", base),
                        "#000000",
                        ColorHelper.concat("#CC", base)};
            }
        } else {
            // This overridable call runs before any field of this class is assigned, so an
            // override must not read instance state.
            List<String[]> palettes = getPossibleColorList();
            if ((palettes != null) && (colorIndex >= 0) && (colorIndex < palettes.size())) {
                this.colorPalette = palettes.get(colorIndex);

            } else {
                this.colorPalette = palettes.get(0);
            }
        }

        this.width = width;
        this.height = height;
        this.unitSize = width / 35.0f;
        this.widthAt10 = width * 10 / 100;
        this.widthAt8 = width * 8 / 100;
        this.widthAt9 = width * 9 / 100;
        this.widthAt12 = width * 12 / 100;
        this.widthAt15 = width * 15 / 100;
        this.widthAt18 = width * 18 / 100;
        this.widthAt20 = width * 20 / 100;
        this.widthAt22 = width * 22 / 100;
        this.widthAt25 = width * 25 / 100;
        this.widthAt27 = width * 27 / 100;
        this.widthAt30 = width * 30 / 100;
        this.widthAt32 = width * 32 / 100;
        this.widthAt35 = width * 35 / 100;
        this.widthAt38 = width * 38 / 100;
        this.widthAt40 = width * 40 / 100;
        this.widthAt55 = width * 55 / 100;
        this.widthAt60 = width * 60 / 100;
        this.widthAt75 = width * 75 / 100;
        this.widthAt45 = width * 45 / 100;
        this.widthAt28 = width * 28 / 100;
        this.widthAt11 = width * 11 / 100;
        this.heightAt15 = height * 15 / 100;
        this.heightAt20 = height * 20 / 100;
        this.heightAt22 = height * 22 / 100;
        this.heightAt27 = height * 27 / 100;
        this.heightAt29 = height * 29 / 100;
        this.heightAt30 = height * 30 / 100;
        this.heightAt37 = height * 37 / 100;
        this.heightAt40 = height * 40 / 100;
        this.heightAt41 = height * 41 / 100;
        this.heightAt42 = height * 42 / 100;
        this.heightAt43 = height * 43 / 100;
        this.heightAt45 = height * 45 / 100;
        this.heightAt46 = height * 46 / 100;
        this.heightAt50 = height * 50 / 100;
        this.heightAt57 = height * 57 / 100;
        this.heightAt60 = height * 60 / 100;
        this.heightAt65 = height * 65 / 100;
        this.heightAt69 = height * 69 / 100;
        this.heightAt70 = height * 70 / 100;
        this.heightAt74 = height * 74 / 100;
        this.heightAt75 = height * 75 / 100;
        this.heightAt80 = height * 80 / 100;
        this.path = new Path();
        this.bounds = new RectF();
        this.random = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts the paint in the line colour with a 3 px stroke; onDraw sets its own colours and
        // widths before drawing.
        this.paint.setColor(Color.parseColor(this.colorPalette[0]));
        this.paint.setStrokeWidth(3);
        this.blurFilter = new BlurMaskFilter(width / 180, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws numberDots circles of the current dotRadius with the current paint. Each lands at x
     * plus a whole-number offset below viewWidth and y plus one below viewHeight. Both sizes are
     * truncated to int, and Random.nextInt rejects a bound of 0 or less, so each must be at least
     * 1. A height of 9 gives a band of 0.9, which truncates to 0 and throws.
     */
    public final void scatterDots(Canvas canvas, float viewWidth, float viewHeight, float x, float y, int numberDots) {
        for (int i = 0; i < numberDots; i++) {
            int dx = random.nextInt((int) viewWidth);
            int dy = random.nextInt((int) viewHeight);
            canvas.drawCircle(x + dx, y + dy, dotRadius, this.paint);
        }
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Raw list returned as List<String[]> holding one fixed palette; the constructor indexes
        // into it with colorIndex.
        LinkedList list = new LinkedList();
        list.add(new String[]{"#3300ff00",
                "#000000",
                "#CC00ff00"});
        return list;
    }

    /**
     * Paints layers in order, each over the last: background, blurred dots, stroke groups of 4, 3
     * and 8 px, a second 8 px group, filled shapes and finally the black arc. Because the dots
     * come from random on each call, a redraw does not reproduce the previous dot layout.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas with palette index 1, which is what hasOpaqueBackground relies
        // on.
        canvas.drawColor(Color.parseColor(colorPalette[1]));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setMaskFilter(blurFilter);
        this.paint.setColor(Color.parseColor(colorPalette[2]));
        this.dotRadius = this.width / 200;
        // Five bands with 75 dots in all: the top and bottom tenths across the full width (15
        // each) and the right quarter from x 75% over the full height (25). Two more patches span
        // x 60%–85% at the top and bottom fifths (10 each). For width 1000 and height 2000, the
        // fourth call places dots with x in 600–849 and y in 1600–1999.
        scatterDots(canvas, width, height * 10 / 100, 0, 0, 15);
        scatterDots(canvas, width, height * 10 / 100, 0, height * 90 / 100, 15);
        scatterDots(canvas, widthAt25, height, widthAt75, 0, 25);
        scatterDots(canvas, widthAt25, heightAt20, widthAt60, heightAt80, 10);
        scatterDots(canvas, widthAt25, heightAt20, widthAt60, 0, 10);
        // The blur must be removed here, otherwise every outline drawn after the dots would also
        // be softened.
        this.paint.setMaskFilter(null);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(colorPalette[0]));
        this.paint.setStrokeWidth(4);
        // First outline group, 4 px in the line colour; each new starting point begins a separate
        // open contour, so segments join only when continued with lineTo.
        this.path.reset();

        ArcPathHelper.moveToPercent(height, 12, 100, path, widthAt22);
        path.lineTo(widthAt10, heightAt15);
        CurvePathHelper.lineToPercent(height, 17, 100, path, widthAt8);
        CurvePathHelper.lineToPercent(height, 18, 100, path, 0);
        ArcPathHelper.moveToPercent(height, 17, 100, path, widthAt8);
        path.lineTo(0, heightAt22);
        ArcPathHelper.moveToPercent(height, 24, 100, path, 0);
        path.lineTo(width * 14 / 100, heightAt22);

        path.moveTo(0, heightAt30);
        CurvePathHelper.lineToPercent(height, 23, 100, path, width * 6 / 100);

        path.moveTo(widthAt25, heightAt15);
        CurvePathHelper.lineToPercent(height, 14, 100, path, widthAt35);
        CurvePathHelper.lineToPercent(height, 16, 100, path, widthAt40);
        CurvePathHelper.lineToPercent(height, 21, 100, path, widthAt35);

        path.moveTo(width * 26 / 100, heightAt30);
        CurvePathHelper.lineToPercent(height, 24, 100, path,widthAt45);
        CurvePathHelper.lineToPercent(height, 18, 100, path, width * 46 / 100);
        CurvePathHelper.lineToPercent(height, 19, 100, path, width * 37 / 100);

        path.moveTo(widthAt12, heightAt69);
        path.lineTo(width * 14 / 100, heightAt70);
        path.lineTo(width * 26 / 100, heightAt69);
        path.moveTo(widthAt40, heightAt50);
        path.lineTo(widthAt38, heightAt60);
        path.lineTo(width * 31 / 100, heightAt65);
        path.moveTo(0, heightAt70);
        path.lineTo(widthAt10, heightAt70);
        path.lineTo(widthAt12, heightAt69);
        path.lineTo(0, heightAt65);

        path.moveTo(widthAt10, heightAt57);
        CurvePathHelper.lineToPercent(height, 54, 100, path, widthAt15);
        ArcPathHelper.moveToPercent(height, 52, 100, path, 0);
        path.lineTo(widthAt10, heightAt57);
        path.lineTo(widthAt12, heightAt50);
        ArcPathHelper.moveToPercent(height, 44, 100, path, 0);
        CurvePathHelper.lineToPercent(height, 49, 100, path, widthAt12);

        path.moveTo(widthAt11, heightAt40);
        CurvePathHelper.lineToPercent(height, 35, 100, path, widthAt8);
        path.lineTo(0, heightAt37);
        ArcPathHelper.moveToPercent(height, 35, 100, path, widthAt8);
        path.lineTo(widthAt10, heightAt29);

        path.moveTo(widthAt20, heightAt29);
        CurvePathHelper.lineToPercent(height, 32, 100, path, widthAt9);

        path.moveTo(widthAt22, heightAt37);
        CurvePathHelper.lineToPercent(height, 38, 100, path, widthAt35);
        path.lineTo(width * 33 / 100, heightAt46);

        path.moveTo(widthAt30, heightAt41);
        path.lineTo(widthAt30, heightAt42);
        path.lineTo(width * 29 / 100, heightAt43);
        CurvePathHelper.lineToPercent(height,44, 100, path, widthAt27);
        path.lineTo(width * 24 / 100, heightAt45);
        path.lineTo(widthAt22, heightAt46);
        CurvePathHelper.lineToPercent(height,47, 100, path, widthAt15);
        path.lineTo(widthAt10, heightAt46);
        // A single drawPath strokes every contour built since the last reset.
        canvas.drawPath(path, paint);

        // Second group, thinner 3 px strokes lying mostly between 30% and 88% of the height.
        paint.setStrokeWidth(3);
        path.reset();
        ArcPathHelper.moveToPercent(height, 32, 100, path, widthAt32);
        path.lineTo(widthAt55, heightAt30);
        path.lineTo(widthAt75, heightAt45);
        path.lineTo(widthAt55, heightAt40);
        CurvePathHelper.lineToPercent(height,39, 100, path, widthAt40);
        path.moveTo(width * 67 / 100, heightAt43);
        path.lineTo(width * 69 / 100, heightAt50);
        path.moveTo(widthAt55, heightAt40);
        path.lineTo(width * 41 / 100, heightAt43);
        path.moveTo(widthAt55, heightAt45);
        path.lineTo(widthAt40, heightAt50);
        path.moveTo(width*65/100, heightAt57);
        path.lineTo(width*66/100, heightAt70);
        path.lineTo(widthAt38, heightAt60);
        ArcPathHelper.moveToPercent(height, 55, 100, path,width*39/100);


        path.lineTo(width*52/100, heightAt65);
        path.lineTo(width*54/100, heightAt75);
        path.lineTo(widthAt45, heightAt80);
        path.lineTo(widthAt40, heightAt70);
        path.lineTo(widthAt27, heightAt69);

        path.moveTo(width*43/100, heightAt75);
        path.lineTo(widthAt35, heightAt80);
        path.lineTo(widthAt25, heightAt80);
        path.lineTo(widthAt28, heightAt75);

        CurvePathHelper.lineToPercent(height, 73, 100, path,widthAt18);
        path.moveTo(widthAt32, heightAt65);
        path.lineTo(widthAt28, heightAt75);

        ArcPathHelper.moveToPercent(height,73,100,path,widthAt18);
        CurvePathHelper.lineToPercent(height,86,100,path,widthAt20);
        path.moveTo(widthAt15, heightAt74);
        CurvePathHelper.lineToPercent(height,84,100,path,widthAt32);
        CurvePathHelper.lineToPercent(height,86,100,path,widthAt20);
        path.lineTo(widthAt15, heightAt80);
        path.lineTo(0, heightAt75);

        path.moveTo(widthAt15, heightAt74);
        CurvePathHelper.lineToPercent(height,88,100,path,widthAt10);
        CurvePathHelper.lineToPercent(height,88,100,path,0);
        path.lineTo(width*5/100, heightAt80);
        path.lineTo(0, heightAt75);

        ArcPathHelper.moveToPercent(height,82,100,path,width*17/100);
        CurvePathHelper.lineToPercent(height,85,100,path,widthAt11);

        ArcPathHelper.moveToPercent(height,53,100,path,width*50/100);
        CurvePathHelper.lineToPercent(height,68,100,path,widthAt60);
        CurvePathHelper.lineToPercent(height,72,100,path,width*53/100);
        canvas.drawPath(path, paint);
        // Third group at 8 px, forming the contours between x 40% and 75% plus one short stroke
        // lower down.
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(width * 41 / 100, heightAt43);
        path.lineTo(widthAt55, heightAt45);
        CurvePathHelper.lineToPercent(height,52,100,path,width*74/100);
        path.lineTo(widthAt75, heightAt60);
        path.lineTo(widthAt40, heightAt50);

        path.moveTo(widthAt40, heightAt70);
        path.lineTo(widthAt32, heightAt65);
        // Stroked twice at the same width, black first and then the line colour. Where that colour
        // is translucent, as the default "#3300ff00" is in Android's #AARRGGBB form, the black
        // pass shows through and darkens it; an opaque colour hides it.
        this.paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        this.paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(8);
        path.reset();
        // Fourth 8 px group holding the longest contours, running from the left edge at 30% height
        // across and down to the left edge at 75%; it uses the same black-then-colour double pass.
        path.moveTo(0, heightAt30);
        path.lineTo(widthAt10, heightAt27);
        path.lineTo(widthAt10, heightAt29);
        path.lineTo(widthAt20, heightAt27);
        path.lineTo(widthAt20, heightAt29);
        path.lineTo(widthAt30, heightAt30);
        path.lineTo(width * 42 / 100, heightAt40);
        path.lineTo(widthAt40, heightAt50);
        CurvePathHelper.lineToPercent(height,58,100,path,widthAt30);
        path.lineTo(width * 31 / 100, heightAt65);
        CurvePathHelper.lineToPercent(height, 66, 100, path, widthAt27);
        path.lineTo(widthAt27, heightAt69);
        path.lineTo(widthAt15, heightAt74);
        path.lineTo(0, heightAt75);
        path.moveTo(widthAt10, heightAt27);
        CurvePathHelper.lineToPercent(height,25,100,path,widthAt9);
        path.lineTo(widthAt25, heightAt15);
        CurvePathHelper.lineToPercent(height,12,100,path,widthAt22);
        path.moveTo(widthAt20, heightAt27);
        path.lineTo(widthAt28, heightAt22);
        path.lineTo(widthAt45, heightAt20);
        path.lineTo(widthAt55, heightAt22);
        path.lineTo(width*65/100, heightAt30);
        path.lineTo(width*48/100, heightAt30);
        CurvePathHelper.lineToPercent(height, 36, 100,path,widthAt38);
        path.moveTo(widthAt22, heightAt37);
        path.lineTo(widthAt11, heightAt40);
        path.lineTo(widthAt9, heightAt45);
        CurvePathHelper.lineToPercent(height,54,100,path,widthAt15);
        CurvePathHelper.lineToPercent(height,55,100,path,widthAt25);
        CurvePathHelper.lineToPercent(height,63,100,path,width*31/100);

        this.paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        this.paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, paint);

        // Filled shapes in the line colour; in FILL style Android fills open contours as if they
        // were closed, so only the first contour has an explicit close().
        this.paint.setColor(Color.parseColor(colorPalette[0]));
        this.paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, heightAt69);
        CurvePathHelper.lineToPercent(height, 68, 100, path, widthAt9);
        path.lineTo(0, heightAt65);
        path.close();
        path.moveTo(0, heightAt65);
        CurvePathHelper.lineToPercent(height, 59, 100, path, 0);
        CurvePathHelper.lineToPercent(height, 58, 100, path, width*2/100);
        path.lineTo(widthAt10, heightAt57);
        CurvePathHelper.lineToPercent(height, 59, 100, path, widthAt9);
        path.lineTo(width*5/100, heightAt60);
        path.lineTo(0, heightAt65);
        path.moveTo(widthAt10, heightAt46);
        path.lineTo(widthAt15, heightAt42);
        path.lineTo(widthAt18, heightAt41);
        path.lineTo(widthAt25, heightAt40);
        path.lineTo(widthAt30, heightAt41);
        path.lineTo(widthAt10, heightAt46);
        canvas.drawPath(path, paint);

        // The arc is part of a circle of radius unitSize centred at 18% of width and 42% of
        // height. It starts 50 degrees counterclockwise from the 3 o'clock direction and sweeps
        // 220 degrees clockwise, ending at 170 degrees. useCenter false leaves the arc open rather
        // than joined to the centre. With width 700, the oval is 40 px across.
        this.paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        float arcCenterX = widthAt18;
        float arcCenterY = heightAt42;
        float radius = unitSize;
        bounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
        canvas.drawArc(bounds, -50, 220, false, paint);

        // Leaves the paint in the line colour; the STROKE style, 10 px width and null mask filter
        // stay as they are until the next onDraw sets them again.
        this.paint.setColor(Color.parseColor(colorPalette[0]));
    }

    @Override
    public boolean hasOpaqueBackground() {
        return true;
    }
}
