/*
 * Draws a fixed, left-right symmetric line-art badge onto a canvas. The picture has a black
 * background, thin strokes in translucent palette colours, small ringed dots on the strokes, a
 * blurred glow pass and two filled corner triangles. The constructor picks a five-colour palette
 * and precomputes nearly every coordinate as a fixed percentage of the given width and height, so
 * drawing mostly reads stored fields. onDraw sets the order: glow strokes, top and centre shapes,
 * then the left-hand traces. It then calls drawLowerBody for their right-hand mirror, switches the
 * line colour and calls drawBodyOutline last. All drawing shares one Path and one Paint, so each
 * section resets the path and relies on the paint state the previous step left.
 */
package app.doodle;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.support.ColorHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides hasOpaqueBackground, getPossibleColorList and onDraw from BaseCanvasView.
 * drawBodyOutline and drawLowerBody are public, but they stroke with whatever colour, style and
 * width linePaint holds, which onDraw sets up before calling them.
 */
public class BadgeView extends BaseCanvasView {

    /**
     * Colour strings are parsed with Color.parseColor at draw time. Entry 0 colours most strokes
     * and the drawDot rings, entry 1 colours the drawBodyOutline layer and its rings, and entries
     * 2 and 3 are the two fills of the corner triangles. Drawing reads indices 0 to 3, so any
     * palette used here needs at least four entries.
     */
    public final String[] colorPalette;

    /**
     * Coordinates come from these values, not from the view's measured size. Because they are
     * final, rescaling the picture takes a new instance.
     */
    public final float width;
    public final float height;

    /**
     * Base size unit, one fiftieth of width, used as the large dot radius and as the basis of the
     * blur radius. With width 400 it is 8, so halfStrokeUnit is 4 and the blur radius is 12.
     */
    public final float strokeUnit;
    public final float halfStrokeUnit;

    /**
     * Each widthPct field holds width * N / 100 for the N in its name and is computed once in the
     * constructor. With width 400, widthPct35 is 140, and width - widthPct35 is 260, the mirrored
     * x used on the right-hand side.
     */
    public final float widthPct2;
    public final float widthPct4;
    public final float widthPct10;
    public final float widthPct15;
    public final float widthPct18;
    public final float widthPct20;
    public final float widthPct22;
    public final float widthPct25;
    public final float widthPct30;
    public final float widthPct34;
    public final float widthPct35;
    public final float widthPct38;
    public final float widthPct40;
    public final float widthPct45;
    public final float widthPct50;
    public final float widthPct55;

    /**
     * More widths of the same form. Fractions with no field here, such as 16, 26, 28, 60 and 65
     * percent, are computed inline where they are used.
     */
    public final float widthPct7;
    public final float widthPct5;
    public final float widthPct8;
    public final float widthPct12;
    public final float widthPct17;
    public final float widthPct19;
    public final float widthPct23;
    public final float widthPct24;
    public final float widthPct27;
    public final float widthPct29;
    public final float widthPct31;
    public final float widthPct32;
    public final float widthPct36;
    public final float widthPct37;
    public final float widthPct39;
    public final float widthPct41;
    public final float widthPct42;
    public final float widthPct43;
    public final float widthPct44;
    public final float widthPct47;
    public final float widthPct48;
    public final float widthPct52;
    public final float widthPct53;
    public final float widthPct56;
    public final float widthPct59;


    /**
     * Each heightPct field holds height * N / 100; with height 600, heightPct50 is 300. Heights at
     * 1, 9 and 43 percent are computed inline, and other fractions are passed as numerators to the
     * path helpers instead.
     */
    public final float heightPct2;
    public final float heightPct3;
    public final float heightPct5;
    public final float heightPct6;
    public final float heightPct8;
    public final float heightPct10;
    public final float heightPct13;
    public final float heightPct20;
    public final float heightPct23;
    public final float heightPct25;
    public final float heightPct28;
    public final float heightPct30;
    public final float heightPct38;
    public final float heightPct40;
    public final float heightPct42;
    public final float heightPct50;
    public final float heightPct51;
    public final float heightPct53;
    public final float heightPct58;
    public final float heightPct59;
    public final float heightPct63;
    public final float heightPct65;
    public final float heightPct67;
    public final float heightPct68;
    public final float heightPct70;
    public final float heightPct75;
    public final float heightPct76;
    public final float heightPct78;
    public final float heightPct79;
    public final float heightPct85;
    public final float heightPct88;
    public final float heightPct90;
    public final float heightPct92;
    public final float heightPct93;
    public final float heightPct95;
    public final float heightPct80;

    /**
     * Second group of heights with the same formula.
     */
    public final float heightPct35;
    public final float heightPct16;
    public final float heightPct15;
    public final float heightPct12;
    public final float heightPct22;
    public final float heightPct31;
    public final float heightPct32;
    public final float heightPct33;
    public final float heightPct44;
    public final float heightPct57;
    public final float heightPct62;
    public final float heightPct71;
    public final float heightPct77;
    public final float heightPct82;
    public final float heightPct97;

    /**
     * Single scratch path reused by every drawing section. Each section calls reset() before
     * building, so no path content carries over between sections or between frames.
     */
    public final Path pathBuffer;
    /**
     * Shared paint for strokes, fills and dots, mutated throughout a frame. drawDot leaves it as
     * STROKE in colorPalette[0], drawAltDot as STROKE in colorPalette[1], and drawBodyOutline ends
     * with FILL in colorPalette[3]. onDraw restores STROKE and colorPalette[0] at the start of
     * each frame.
     */
    public final Paint linePaint;
    /**
     * Recomputed in each onDraw from width. linePaint strokes at a third of it and the glow
     * strokes at three quarters.
     */
    public float strokeWidth;

    /**
     * Separate paint used only for the glow pass, so setting and clearing its blur mask never
     * affects linePaint drawing.
     */
    public final Paint glowPaint;
    /**
     * Blur applied to the first glow stroke. Its radius of 1.5 strokeUnit is fixed here at
     * construction, so it does not follow strokeWidth.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * paletteIndex selects an entry from getPossibleColorList(). Any index outside that list,
     * including -1 given with a null colour, falls back to entry 0.
     */
    public BadgeView(final Context context, final float width, final float height, final int paletteIndex, final String overrideColor) {
        super(context);

        // -1 together with a color builds the palette from that color
        if (paletteIndex == -1 && overrideColor != null) {
            // Five entries in the same order as the default palette. The alpha prefixes passed to
            // ColorHelper.withAlpha match those of default entries 0, 1 and 4, while entries 2 and
            // 3 are fixed translucent white and black for the corner triangles.
            colorPalette = new String[] {
                    ColorHelper.withAlpha("#33", overrideColor),
                    ColorHelper.withAlpha("#26", overrideColor),
                    "#33ffffff",
                    "#33000000",
                    ColorHelper.withAlpha("#80", overrideColor),
            };
        } else {
            // getPossibleColorList builds a new list on each call. It is consulted once here, and
            // only the chosen array is kept.
            final List<String[]> paletteList = getPossibleColorList();
            // With the one-entry default list, every index except 0 takes this branch. For
            // example, index 3 fails the size check (3 >= 1) and gets entry 0.
            if (paletteList == null || paletteIndex < 0 || paletteIndex >= paletteList.size()) {
                colorPalette = paletteList.get(0);
            } else {
                colorPalette = paletteList.get(paletteIndex);
            }
        }

        this.width = width;
        this.height = height;
        // Stroke unit and its half are the two dot radii used throughout: a few joints use
        // strokeUnit and most dots use halfStrokeUnit.
        strokeUnit = width / 50.0f;
        halfStrokeUnit = strokeUnit / 2.0f;

        // The multiplication happens before the division by 100.0f, all in float. Width 400 gives
        // widthPct2 = 800 / 100 = 8.
        widthPct2 = width * 2 / 100.0f;
        widthPct4 = width * 4 / 100.0f;
        widthPct10 = width * 10 / 100.0f;
        widthPct15 = width * 15 / 100.0f;
        widthPct18 = width * 18 / 100.0f;
        widthPct20 = width * 20 / 100.0f;
        widthPct22 = width * 22 / 100.0f;
        widthPct25 = width * 25 / 100.0f;
        widthPct30 = width * 30 / 100.0f;
        widthPct34 = width * 34 / 100.0f;
        widthPct35 = width * 35 / 100.0f;
        widthPct38 = width * 38 / 100.0f;
        widthPct40 = width * 40 / 100.0f;
        widthPct45 = width * 45 / 100.0f;
        widthPct50 = width * 50 / 100.0f;
        widthPct55 = width * 55 / 100.0f;

        widthPct7 = width * 7 / 100.0f;
        widthPct5 = width * 5 / 100.0f;
        widthPct8 = width * 8 / 100.0f;
        widthPct12 = width * 12 / 100.0f;
        widthPct17 = width * 17 / 100.0f;
        widthPct19 = width * 19 / 100.0f;
        widthPct23 = width * 23 / 100.0f;
        widthPct24 = width * 24 / 100.0f;
        widthPct27 = width * 27 / 100.0f;
        widthPct29 = width * 29 / 100.0f;
        widthPct31 = width * 31 / 100.0f;
        widthPct32 = width * 32 / 100.0f;
        widthPct36 = width * 36 / 100.0f;
        widthPct37 = width * 37 / 100.0f;
        widthPct39 = width * 39 / 100.0f;
        widthPct41 = width * 41 / 100.0f;
        widthPct42 = width * 42 / 100.0f;
        widthPct43 = width * 43 / 100.0f;
        widthPct44 = width * 44 / 100.0f;
        widthPct47 = width * 47 / 100.0f;
        widthPct48 = width * 48 / 100.0f;
        widthPct52 = width * 52 / 100.0f;
        widthPct53 = width * 53 / 100.0f;
        widthPct56 = width * 56 / 100.0f;
        widthPct59 = width * 59 / 100.0f;

        // Heights use the same formula; height 600 gives heightPct93 = 55800 / 100 = 558.
        heightPct2 = height * 2 / 100.0f;
        heightPct3 = height * 3 / 100.0f;
        heightPct5 = height * 5 / 100.0f;
        heightPct6 = height * 6 / 100.0f;
        heightPct8 = height * 8 / 100.0f;
        heightPct10 = height * 10 / 100.0f;
        heightPct13 = height * 13 / 100.0f;
        heightPct20 = height * 20 / 100.0f;
        heightPct23 = height * 23 / 100.0f;
        heightPct25 = height * 25 / 100.0f;
        heightPct28 = height * 28 / 100.0f;
        heightPct30 = height * 30 / 100.0f;
        heightPct38 = height * 38 / 100.0f;
        heightPct40 = height * 40 / 100.0f;
        heightPct42 = height * 42 / 100.0f;
        heightPct50 = height * 50 / 100.0f;
        heightPct51 = height * 51 / 100.0f;
        heightPct53 = height * 53 / 100.0f;
        heightPct58 = height * 58 / 100.0f;
        heightPct59 = height * 59 / 100.0f;
        heightPct63 = height * 63 / 100.0f;
        heightPct65 = height * 65 / 100.0f;
        heightPct67 = height * 67 / 100.0f;
        heightPct68 = height * 68 / 100.0f;
        heightPct70 = height * 70 / 100.0f;
        heightPct75 = height * 75 / 100.0f;
        heightPct76 = height * 76 / 100.0f;
        heightPct78 = height * 78 / 100.0f;
        heightPct79 = height * 79 / 100.0f;
        heightPct85 = height * 85 / 100.0f;
        heightPct88 = height * 88 / 100.0f;
        heightPct90 = height * 90 / 100.0f;
        heightPct92 = height * 92 / 100.0f;
        heightPct93 = height * 93 / 100.0f;
        heightPct95 = height * 95 / 100.0f;
        heightPct80 = height * 80 / 100.0f;

        heightPct35 = height * 35 / 100.0f;
        heightPct16 = height * 16 / 100.0f;
        heightPct15 = height * 15 / 100.0f;
        heightPct12 = height * 12 / 100.0f;
        heightPct22 = height * 22 / 100.0f;
        heightPct31 = height * 31 / 100.0f;
        heightPct32 = height * 32 / 100.0f;
        heightPct33 = height * 33 / 100.0f;
        heightPct44 = height * 44 / 100.0f;
        heightPct57 = height * 57 / 100.0f;
        heightPct62 = height * 62 / 100.0f;
        heightPct71 = height * 71 / 100.0f;
        heightPct77 = height * 77 / 100.0f;
        heightPct82 = height * 82 / 100.0f;
        heightPct97 = height * 97 / 100.0f;

        pathBuffer = new Path();
        // Anti-aliasing is set once here; per-frame code changes only colour, style and stroke
        // width.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Initial colour is palette entry 0, the same colour onDraw reapplies at the start of each
        // frame.
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // BlurMaskFilter.Blur.NORMAL blurs on both sides of the stroke edge. The radius is
        // strokeUnit * 3 / 2, which is 12 pixels for width 400.
        blurFilter = new BlurMaskFilter(strokeUnit * 3 / 2, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Reports an opaque background. onDraw matches this by filling the whole canvas with opaque
     * black before any other drawing.
     */
    @Override
    public boolean hasOpaqueBackground() {
        return true;
    }

    /**
     * Offers a single palette, so without an override colour the constructor ends up with this
     * entry whatever index it was given.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        // Entry order matches the drawing code: 0 for strokes and dot rings, 1 for the outline
        // layer, 2 and 3 for the two corner fills.
        list.add(new String[] { "#3300ff00", "#2600ff00", "#33ffffff", "#33000000", "#8000ff00", });
        return list;
    }

    /**
     * Draws a black filled disc, then a ring of radius r in colorPalette[0] at the current stroke
     * width. Callers draw dots after their paths, so the black disc hides the line end underneath
     * and the point reads as a hollow ring.
     */
    public final void drawDot(final Canvas canvas, final float x, final float y, final float r) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, r, linePaint);

        // Ends in STROKE with colorPalette[0], the state onDraw's following path draws depend on.
        // Leaving this reset out would make the next path draw black and filled.
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, r, linePaint);
    }

    /**
     * Same as drawDot, but the ring uses colorPalette[1], and linePaint is left in that colour.
     * drawBodyOutline relies on this, because its later paths are stroked in whatever colour the
     * previous dots left.
     */
    public final void drawAltDot(final Canvas canvas, final float x, final float y, final float r) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, r, linePaint);

        linePaint.setColor(Color.parseColor(colorPalette[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, r, linePaint);
    }

    /**
     * Draws the outline layer in the current linePaint colour and style, which onDraw sets to
     * colorPalette[1] and STROKE before calling. It builds a left branch, its mirror at x → width
     * − x, and a centre column, stroking each and capping it with drawAltDot rings. It finishes by
     * filling two top-corner triangles, which leaves linePaint in FILL style.
     */
    public final void drawBodyOutline(final Canvas canvas) {
        pathBuffer.reset();
        // Main left branch climbs from (35%, 50%) to (36%, 16%) in stepped segments: vertical runs
        // joined by short diagonals.
        pathBuffer.moveTo(widthPct35, heightPct50);
        pathBuffer.lineTo(widthPct35, heightPct44);
        pathBuffer.lineTo(widthPct32, heightPct42);
        pathBuffer.lineTo(widthPct40, heightPct38);
        pathBuffer.lineTo(widthPct40, heightPct30);
        pathBuffer.lineTo(widthPct42, heightPct28);
        pathBuffer.lineTo(widthPct42, heightPct20);
        pathBuffer.lineTo(widthPct36, heightPct16);
        // Jumps back to the vertex at (40%, 30%) already on the main line, so a side branch starts
        // there without a connecting segment.
        pathBuffer.moveTo(widthPct40, heightPct30);
        pathBuffer.lineTo(widthPct38, heightPct28);
        pathBuffer.lineTo(widthPct38, heightPct23);
        // Returns to the same start point to build the downward half of the branch.
        pathBuffer.moveTo(widthPct35, heightPct50);
        pathBuffer.lineTo(widthPct35, heightPct53);
        pathBuffer.lineTo(widthPct43, heightPct57);
        pathBuffer.lineTo(widthPct43, heightPct65);
        pathBuffer.lineTo(widthPct37, heightPct68);
        pathBuffer.lineTo(widthPct37, heightPct75);
        pathBuffer.moveTo(widthPct43, heightPct65);
        pathBuffer.lineTo(widthPct43, heightPct70);
        // These strokes start on the bottom edge (y = height) and run upward, so they enter from
        // the picture's border.
        pathBuffer.moveTo(widthPct43, height);
        pathBuffer.lineTo(widthPct43, heightPct93);
        pathBuffer.moveTo(widthPct39, height);
        pathBuffer.lineTo(widthPct39, heightPct88);
        pathBuffer.moveTo(widthPct35, height);
        pathBuffer.lineTo(widthPct35, heightPct85);
        pathBuffer.lineTo(widthPct30, heightPct82);
        pathBuffer.lineTo(widthPct30, heightPct78);
        pathBuffer.moveTo(widthPct30, heightPct82);
        pathBuffer.lineTo(widthPct27, heightPct82);
        pathBuffer.lineTo(widthPct27, heightPct85);
        pathBuffer.lineTo(widthPct30, heightPct88);
        pathBuffer.moveTo(widthPct35, heightPct85);
        pathBuffer.lineTo(widthPct35, heightPct78);
        pathBuffer.moveTo(widthPct31, height);
        pathBuffer.lineTo(widthPct31, heightPct90);
        // One drawPath call strokes all the subpaths built above together.
        canvas.drawPath(pathBuffer, linePaint);

        // Radius is strokeUnit at four points and halfStrokeUnit at the rest, 8 or 4 pixels for
        // width 400.
        drawAltDot(canvas, widthPct35, heightPct50, strokeUnit);
        drawAltDot(canvas, widthPct32, heightPct42, halfStrokeUnit);
        drawAltDot(canvas, widthPct40, heightPct38, strokeUnit);
        drawAltDot(canvas, widthPct40, heightPct30, halfStrokeUnit);
        drawAltDot(canvas, widthPct36, heightPct16, halfStrokeUnit);
        drawAltDot(canvas, widthPct38, heightPct23, halfStrokeUnit);
        drawAltDot(canvas, widthPct43, heightPct65, strokeUnit);
        drawAltDot(canvas, widthPct43, heightPct70, halfStrokeUnit);
        drawAltDot(canvas, widthPct43, heightPct93, halfStrokeUnit);
        drawAltDot(canvas, widthPct39, heightPct88, halfStrokeUnit);
        drawAltDot(canvas, widthPct35, heightPct85, strokeUnit);
        drawAltDot(canvas, widthPct30, heightPct78, halfStrokeUnit);
        drawAltDot(canvas, widthPct31, heightPct90, halfStrokeUnit);

        // The same branch mirrored: every x becomes width minus the left-hand x. With width 400
        // the start (140, y) becomes (260, y).
        pathBuffer.reset();
        pathBuffer.moveTo(width - widthPct35, heightPct50);
        pathBuffer.lineTo(width - widthPct35, heightPct44);
        pathBuffer.lineTo(width - widthPct32, heightPct42);
        pathBuffer.lineTo(width - widthPct40, heightPct38);
        pathBuffer.lineTo(width - widthPct40, heightPct30);
        pathBuffer.lineTo(width - widthPct42, heightPct28);
        pathBuffer.lineTo(width - widthPct42, heightPct20);
        pathBuffer.lineTo(width - widthPct36, heightPct16);
        pathBuffer.moveTo(width - widthPct40, heightPct30);
        pathBuffer.lineTo(width - widthPct38, heightPct28);
        pathBuffer.lineTo(width - widthPct38, heightPct23);
        pathBuffer.moveTo(width - widthPct35, heightPct50);
        pathBuffer.lineTo(width - widthPct35, heightPct53);
        pathBuffer.lineTo(width - widthPct43, heightPct57);
        pathBuffer.lineTo(width - widthPct43, heightPct65);
        pathBuffer.lineTo(width - widthPct37, heightPct68);
        pathBuffer.lineTo(width - widthPct37, heightPct75);
        pathBuffer.moveTo(width - widthPct43, heightPct65);
        pathBuffer.lineTo(width - widthPct43, heightPct70);
        pathBuffer.moveTo(width - widthPct43, height);
        pathBuffer.lineTo(width - widthPct43, heightPct93);
        pathBuffer.moveTo(width - widthPct39, height);
        pathBuffer.lineTo(width - widthPct39, heightPct88);
        pathBuffer.moveTo(width - widthPct35, height);
        pathBuffer.lineTo(width - widthPct35, heightPct85);
        pathBuffer.lineTo(width - widthPct30, heightPct82);
        pathBuffer.lineTo(width - widthPct30, heightPct78);
        pathBuffer.moveTo(width - widthPct30, heightPct82);
        pathBuffer.lineTo(width - widthPct27, heightPct82);
        pathBuffer.lineTo(width - widthPct27, heightPct85);
        pathBuffer.lineTo(width - widthPct30, heightPct88);
        pathBuffer.moveTo(width - widthPct35, heightPct85);
        pathBuffer.lineTo(width - widthPct35, heightPct78);
        pathBuffer.moveTo(width - widthPct31, height);
        pathBuffer.lineTo(width - widthPct31, heightPct90);
        canvas.drawPath(pathBuffer, linePaint);

        drawAltDot(canvas, width - widthPct35, heightPct50, strokeUnit);
        drawAltDot(canvas, width - widthPct32, heightPct42, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct40, heightPct38, strokeUnit);
        drawAltDot(canvas, width - widthPct40, heightPct30, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct36, heightPct16, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct38, heightPct23, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct43, heightPct65, strokeUnit);
        drawAltDot(canvas, width - widthPct43, heightPct70, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct43, heightPct93, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct39, heightPct88, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct35, heightPct85, strokeUnit);
        drawAltDot(canvas, width - widthPct30, heightPct78, halfStrokeUnit);
        drawAltDot(canvas, width - widthPct31, heightPct90, halfStrokeUnit);


        // Centre column along x = 50%, with short horizontal forks branching both ways at 32%
        // height.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct50, heightPct20);
        pathBuffer.lineTo(widthPct50, heightPct30);
        pathBuffer.lineTo(widthPct48, heightPct32);
        pathBuffer.lineTo(widthPct45, heightPct32);
        pathBuffer.moveTo(widthPct50, heightPct30);
        pathBuffer.lineTo(widthPct52, heightPct32);
        pathBuffer.lineTo(widthPct55, heightPct32);

        // LeftStrokePath.addPoint is given height with 43 and 100. The ring drawn later at height
        // * 43 / 100 sits at that same height fraction.
        LeftStrokePath.addPoint(height, 43, 100, pathBuffer, widthPct50);
        pathBuffer.lineTo(widthPct50, heightPct51);
        pathBuffer.moveTo(widthPct50, heightPct59);
        pathBuffer.lineTo(widthPct50, heightPct68);
        pathBuffer.moveTo(widthPct50, heightPct85);
        // Each lower arm leaves (50%, 85%), takes a CurvePathHelper call at 83% height with x at
        // 45% or 55%, then rises to 78%.
        CurvePathHelper.addPoint(height, 83, 100, pathBuffer, widthPct45);
        pathBuffer.lineTo(widthPct45, heightPct78);
        pathBuffer.moveTo(widthPct50, heightPct85);
        CurvePathHelper.addPoint(height, 83, 100, pathBuffer, widthPct55);
        pathBuffer.lineTo(widthPct55, heightPct78);

        pathBuffer.moveTo(widthPct50, heightPct76);
        pathBuffer.lineTo(widthPct50, heightPct90);
        // Starts on the top edge (y = 0) and ends through a helper call at 9% height, where a ring
        // is drawn below at height * 9 / 100.
        pathBuffer.moveTo(widthPct50, 0);
        CurvePathHelper.addPoint(height, 9, 100, pathBuffer, widthPct50);
        canvas.drawPath(pathBuffer, linePaint);

        // Rings along the column. Only (50%, 85%), where the two lower arms start, uses the full
        // strokeUnit radius.
        drawAltDot(canvas, widthPct50, heightPct30, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct25, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, height * 43 / 100.0f, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct51, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct59, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct68, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct85, strokeUnit);
        drawAltDot(canvas, widthPct50, heightPct90, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, heightPct76, halfStrokeUnit);
        drawAltDot(canvas, widthPct50, height * 9 / 100.0f, halfStrokeUnit);

        // Switches to FILL for the corner triangles. This style is still set after the method
        // returns, and onDraw resets it to STROKE at the next frame.
        linePaint.setStyle(Paint.Style.FILL);
        pathBuffer.reset();
        // Left triangle with corners (40% width, 0), (0, 25% height) and the canvas origin.
        pathBuffer.moveTo(widthPct40, 0);
        pathBuffer.lineTo(0, heightPct25);
        pathBuffer.lineTo(0, 0);
        pathBuffer.close();

        // Mirror triangle in the top-right corner at (60% width, 0), (width, 25% height) and
        // (width, 0). Both closed triangles are in one path, so each drawPath below fills both.
        pathBuffer.moveTo(width * 60 / 100.0f, 0);
        pathBuffer.lineTo(width, heightPct25);
        pathBuffer.lineTo(width, 0);
        pathBuffer.close();
        // The same shape is filled twice, first with entry 2 and then entry 3. In the default
        // palette both colours have alpha 0x33, so the second blends over the first instead of
        // hiding it.
        linePaint.setColor(Color.parseColor(colorPalette[2]));
        canvas.drawPath(pathBuffer, linePaint);

        linePaint.setColor(Color.parseColor(colorPalette[3]));
        canvas.drawPath(pathBuffer, linePaint);
    }

    /**
     * Draws the right-hand copy of the circuit traces that onDraw draws on the left, using the
     * same fractions with each x replaced by width minus x, and ringing the ends with drawDot. It
     * expects linePaint to be STROKE in colorPalette[0] with onDraw's stroke width already
     * applied, as it is when onDraw calls it.
     */
    public final void drawLowerBody(final Canvas canvas) {
        pathBuffer.reset();
        // Small bracket at the right edge between 8% and 20% height, one strokeUnit wide; with
        // width 400 it spans x 392 to 400.
        pathBuffer.moveTo(width, heightPct8);
        pathBuffer.lineTo(width - strokeUnit, heightPct8);
        pathBuffer.lineTo(width - strokeUnit, heightPct20);
        pathBuffer.lineTo(width, heightPct20);
        // Second bracket from the right edge, with helper calls at 7% and 21% height at x = width
        // − 4%, closing back to the edge at 23%.
        pathBuffer.moveTo(width, heightPct5);
        CurvePathHelper.addPoint(height, 7, 100, pathBuffer, width - widthPct4);
        CurvePathHelper.addPoint(height, 21, 100, pathBuffer, width - widthPct4);
        pathBuffer.lineTo(width, heightPct23);

        pathBuffer.moveTo(width, heightPct3);
        pathBuffer.lineTo(width - widthPct7, heightPct6);
        pathBuffer.lineTo(width - widthPct7, heightPct22);
        pathBuffer.lineTo(width, heightPct25);
        canvas.drawPath(pathBuffer, linePaint);

        // Second path: longer traces that start at or near the top edge, step inward diagonally
        // and run downward, mirroring the left-hand set in onDraw.
        pathBuffer.reset();
        pathBuffer.moveTo(width - widthPct5, 0);
        pathBuffer.lineTo(width - widthPct5, heightPct3);
        pathBuffer.lineTo(width - widthPct12, heightPct6);
        pathBuffer.lineTo(width - widthPct12, heightPct23);
        pathBuffer.lineTo(width - widthPct2, heightPct28);
        pathBuffer.lineTo(width - widthPct2, heightPct33);

        pathBuffer.moveTo(width - widthPct10, heightPct2);
        pathBuffer.lineTo(width - widthPct17, heightPct5);
        pathBuffer.lineTo(width - widthPct17, heightPct23);
        pathBuffer.lineTo(width - widthPct8, heightPct28);
        pathBuffer.lineTo(width - widthPct8, heightPct35);

        // 16% has no precomputed field, so it is computed inline; with width 400 this x is 400 −
        // 64 = 336.
        pathBuffer.moveTo(width - width * 16 / 100.0f, 0);
        pathBuffer.lineTo(width - widthPct20, heightPct2);
        pathBuffer.lineTo(width - widthPct20, heightPct15);

        pathBuffer.moveTo(width - widthPct20, 0);
        pathBuffer.lineTo(width - widthPct24, heightPct2);
        pathBuffer.lineTo(width - widthPct24, heightPct12);

        pathBuffer.moveTo(width - widthPct30, 0);
        pathBuffer.lineTo(width - widthPct30, heightPct13);
        pathBuffer.lineTo(width - widthPct22, heightPct20);
        pathBuffer.lineTo(width - widthPct22, heightPct28);

        pathBuffer.moveTo(width - widthPct19, heightPct31);
        pathBuffer.lineTo(width - widthPct12, heightPct35);

        // Starts a new subpath with no segment joining it to the previous point, so the following
        // run stands on its own.
        pathBuffer.moveTo(width - widthPct30, heightPct20);

        pathBuffer.lineTo(width - widthPct34, heightPct22);
        pathBuffer.lineTo(width - widthPct34, heightPct35);
        pathBuffer.lineTo(width - widthPct25, heightPct42);
        pathBuffer.lineTo(width - widthPct25, heightPct53);
        pathBuffer.lineTo(width - widthPct34, heightPct58);
        pathBuffer.lineTo(width - widthPct34, heightPct68);
        pathBuffer.lineTo(width - widthPct30, heightPct71);
        pathBuffer.lineTo(width - widthPct23, heightPct75);

        pathBuffer.moveTo(width - widthPct25, heightPct42);
        pathBuffer.lineTo(width - widthPct29, heightPct44);
        pathBuffer.lineTo(width - widthPct29, heightPct53);
        pathBuffer.lineTo(width - widthPct38, heightPct58);
        pathBuffer.lineTo(width - widthPct38, heightPct65);
        // Every run built since the last reset is stroked in this one call, before the rings are
        // laid over their ends.
        canvas.drawPath(pathBuffer, linePaint);

        // All rings here use halfStrokeUnit. The one at (width − 30%, 1% height) computes its y
        // inline, since no 1% field exists.
        drawDot(canvas, width - widthPct2, heightPct33, halfStrokeUnit);
        drawDot(canvas, width - widthPct5, heightPct3, halfStrokeUnit);
        drawDot(canvas, width - widthPct10, heightPct2, halfStrokeUnit);
        drawDot(canvas, width - widthPct8, heightPct35, halfStrokeUnit);
        drawDot(canvas, width - widthPct20, heightPct15, halfStrokeUnit);
        drawDot(canvas, width - widthPct24, heightPct12, halfStrokeUnit);
        drawDot(canvas, width - widthPct30, height * 1 / 100.0f, halfStrokeUnit);
        drawDot(canvas, width - widthPct22, heightPct20, halfStrokeUnit);
        drawDot(canvas, width - widthPct22, heightPct28, halfStrokeUnit);
        drawDot(canvas, width - widthPct19, heightPct31, halfStrokeUnit);
        drawDot(canvas, width - widthPct12, heightPct35, halfStrokeUnit);
        drawDot(canvas, width - widthPct30, heightPct20, halfStrokeUnit);
        drawDot(canvas, width - widthPct25, heightPct53, halfStrokeUnit);
        drawDot(canvas, width - widthPct30, heightPct71, halfStrokeUnit);
        drawDot(canvas, width - widthPct23, heightPct75, halfStrokeUnit);
        drawDot(canvas, width - widthPct38, heightPct65, halfStrokeUnit);

        // Third path: long zigzag runs down to the bottom edge and short hooks, matching onDraw's
        // second left-hand group.
        pathBuffer.reset();
        pathBuffer.moveTo(width - widthPct18, heightPct38);
        pathBuffer.lineTo(width - widthPct18, heightPct51);
        pathBuffer.lineTo(width - widthPct30, heightPct58);
        pathBuffer.lineTo(width - widthPct30, heightPct68);
        pathBuffer.lineTo(width - widthPct15, heightPct77);
        pathBuffer.lineTo(width - widthPct15, heightPct90);
        pathBuffer.lineTo(width - widthPct25, heightPct95);
        pathBuffer.lineTo(width - widthPct25, height);

        pathBuffer.moveTo(width - widthPct20, heightPct80);
        pathBuffer.lineTo(width - widthPct20, heightPct90);
        // PathMath.mirrorPercent(width, 26, 100, width) is called where the left-hand version in
        // onDraw uses width * 26 / 100 directly.
        pathBuffer.lineTo(PathMath.mirrorPercent(width, 26, 100, width), heightPct93);

        pathBuffer.moveTo(width - widthPct24, heightPct90);
        pathBuffer.lineTo(width - widthPct24, heightPct79);
        pathBuffer.lineTo(PathMath.mirrorPercent(width, 28, 100, width), heightPct76);

        pathBuffer.moveTo(width - widthPct12, heightPct42);
        pathBuffer.lineTo(width - widthPct12, heightPct51);
        pathBuffer.lineTo(width - widthPct25, heightPct59);
        pathBuffer.lineTo(width - widthPct25, heightPct67);
        pathBuffer.lineTo(width - widthPct10, heightPct76);
        pathBuffer.lineTo(width - widthPct10, heightPct85);

        pathBuffer.moveTo(width - widthPct2, heightPct42);
        pathBuffer.lineTo(width - widthPct2, heightPct51);
        pathBuffer.lineTo(width - widthPct15, heightPct59);
        pathBuffer.lineTo(width - widthPct15, heightPct67);
        pathBuffer.lineTo(width - widthPct2, heightPct76);
        pathBuffer.lineTo(width - widthPct2, heightPct90);

        pathBuffer.moveTo(width, heightPct65);
        pathBuffer.lineTo(width - widthPct8, heightPct65);
        pathBuffer.lineTo(width - widthPct10, heightPct63);

        pathBuffer.moveTo(width, heightPct62);
        pathBuffer.lineTo(width - widthPct4, heightPct62);
        // Same helper for 6%, passed into CurvePathHelper at 60% height, where onDraw's left side
        // passes width * 6 / 100.
        CurvePathHelper.addPoint(height, 60, 100, pathBuffer, PathMath.mirrorPercent(width, 6, 100, width));
        pathBuffer.lineTo(width - widthPct2, heightPct58);
        pathBuffer.lineTo(width - widthPct2, heightPct53);

        pathBuffer.moveTo(width - widthPct18, height);
        pathBuffer.lineTo(width - widthPct10, heightPct95);
        pathBuffer.moveTo(width - widthPct12, height);
        pathBuffer.lineTo(width - widthPct4, heightPct95);
        pathBuffer.moveTo(width, heightPct92);
        pathBuffer.lineTo(width - widthPct10, heightPct92);
        // The remaining right-hand runs are stroked together before their rings are drawn.
        canvas.drawPath(pathBuffer, linePaint);

        drawDot(canvas, width - widthPct18, heightPct38, halfStrokeUnit);
        drawDot(canvas, width - widthPct15, heightPct77, halfStrokeUnit);
        drawDot(canvas, width - widthPct25, heightPct95, halfStrokeUnit);
        drawDot(canvas, width - widthPct20, heightPct90, halfStrokeUnit);
        drawDot(canvas, width - widthPct24, heightPct79, halfStrokeUnit);
        drawDot(canvas, width - widthPct12, heightPct42, halfStrokeUnit);
        drawDot(canvas, width - widthPct10, heightPct85, halfStrokeUnit);
        drawDot(canvas, width - widthPct2, heightPct42, halfStrokeUnit);
        drawDot(canvas, width - widthPct15, heightPct59, halfStrokeUnit);
        drawDot(canvas, width - widthPct2, heightPct90, halfStrokeUnit);
        drawDot(canvas, width - widthPct10, heightPct63, halfStrokeUnit);
        drawDot(canvas, width - widthPct18, height, halfStrokeUnit);
        drawDot(canvas, width - widthPct10, heightPct95, halfStrokeUnit);
        drawDot(canvas, width - widthPct4, heightPct95, halfStrokeUnit);
        drawDot(canvas, width - widthPct10, heightPct92, halfStrokeUnit);
        drawDot(canvas, width - widthPct7, heightPct58, halfStrokeUnit);
        // The x of the last ring comes from PathMath.mirrorPercent with 3%, where the left side
        // uses width * 3 / 100.
        drawDot(canvas, PathMath.mirrorPercent(width, 3, 100, width), heightPct68, halfStrokeUnit);
    }

    /**
     * Draws one full frame in a fixed order, with later layers painting over earlier ones. As a
     * result, the outline from drawBodyOutline and the corner triangles end up on top of the
     * traces.
     */
    @Override
    public void onDraw(final Canvas canvas) {
        // Base drawing runs first; the opaque black fill below then covers anything it painted.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Stroke width is one fortieth of width: 400 gives 10, so linePaint strokes at 10 / 3 ≈
        // 3.33 and the glow strokes at 7.5.
        strokeWidth = width / 40;
        // Only a negative width reaches this fallback of 2. A zero width keeps a zero stroke,
        // which Paint draws as a hairline.
        if (strokeWidth < 0) {
            strokeWidth = 2;
        }

        // Resets linePaint at the start of every frame, because the previous frame's
        // drawBodyOutline left it in FILL with colorPalette[3].
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth / 3.0f);

        glowPaint.setStyle(Paint.Style.STROKE);
        // Glow starts white each frame, since the previous frame left glowPaint in
        // colorPalette[0].
        glowPaint.setColor(Color.WHITE);

        // Glow path: short traces on both sides, the left set at x fractions and the right set at
        // width minus the same fractions. All of them go into one path so both glow draws below
        // cover them together.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct18, heightPct38);
        pathBuffer.lineTo(widthPct18, heightPct51);

        pathBuffer.moveTo(widthPct24, heightPct85);
        pathBuffer.lineTo(widthPct24, heightPct79);
        // A helper call at 45% height sits between the run at x = 24% and the line down to (2%,
        // 51%); the right-hand copy repeats it at width − 2%.
        LeftStrokePath.addPoint(height, 45, 100, pathBuffer, widthPct2);
        pathBuffer.lineTo(widthPct2, heightPct51);

        pathBuffer.moveTo(widthPct15, heightPct59);
        pathBuffer.lineTo(widthPct15, heightPct63);

        pathBuffer.moveTo(widthPct20, heightPct88);
        pathBuffer.lineTo(widthPct20, heightPct90);

        pathBuffer.moveTo(widthPct25, heightPct59);
        pathBuffer.lineTo(widthPct25, heightPct67);

        pathBuffer.moveTo(widthPct2, heightPct76);
        pathBuffer.lineTo(widthPct2, heightPct80);

        pathBuffer.moveTo(widthPct8, heightPct30);
        pathBuffer.lineTo(widthPct8, heightPct35);
        pathBuffer.moveTo(0, heightPct65);
        pathBuffer.lineTo(widthPct8, heightPct65);

        pathBuffer.moveTo(widthPct22, heightPct20);
        pathBuffer.lineTo(widthPct22, heightPct28);

        pathBuffer.moveTo(width - widthPct18, heightPct38);
        pathBuffer.lineTo(width - widthPct18, heightPct51);

        pathBuffer.moveTo(width - widthPct24, heightPct85);
        pathBuffer.lineTo(width - widthPct24, heightPct79);
        LeftStrokePath.addPoint(height, 45, 100, pathBuffer, width - widthPct2);
        pathBuffer.lineTo(width - widthPct2, heightPct51);

        pathBuffer.moveTo(width - widthPct15, heightPct59);
        pathBuffer.lineTo(width - widthPct15, heightPct63);

        pathBuffer.moveTo(width - widthPct20, heightPct88);
        pathBuffer.lineTo(width - widthPct20, heightPct90);

        pathBuffer.moveTo(width - widthPct25, heightPct59);
        pathBuffer.lineTo(width - widthPct25, heightPct67);

        pathBuffer.moveTo(width - widthPct2, heightPct76);
        pathBuffer.lineTo(width - widthPct2, heightPct80);

        pathBuffer.moveTo(width - widthPct8, heightPct30);
        pathBuffer.lineTo(width - widthPct8, heightPct35);
        pathBuffer.moveTo(width, heightPct65);
        pathBuffer.lineTo(width - widthPct8, heightPct65);

        pathBuffer.moveTo(width - widthPct22, heightPct20);
        pathBuffer.lineTo(width - widthPct22, heightPct28);

        // Two passes over the same path. A wider blurred white stroke gives the halo, then the
        // mask is cleared and the path is stroked again in colorPalette[0] on top. Clearing the
        // mask before the second draw keeps that stroke sharp and stops the blur from carrying
        // over.
        glowPaint.setStrokeWidth(3.0f * strokeWidth / 4.0f);
        glowPaint.setMaskFilter(blurFilter);
        canvas.drawPath(pathBuffer, glowPaint);
        glowPaint.setMaskFilter(null);
        glowPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(pathBuffer, glowPaint);

        // Top shapes: two chevrons meeting at (50%, 13%), and two longer arms from x = 35% and 65%
        // that each end with a helper call at 18% height and x = 50%.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct45, 0);
        pathBuffer.lineTo(widthPct45, heightPct10);
        pathBuffer.lineTo(widthPct50, heightPct13);

        pathBuffer.moveTo(widthPct55, 0);
        pathBuffer.lineTo(widthPct55, heightPct10);
        pathBuffer.lineTo(widthPct50, heightPct13);
        pathBuffer.moveTo(widthPct35, 0);
        pathBuffer.lineTo(widthPct35, heightPct10);
        CurvePathHelper.addPoint(height, 18, 100, pathBuffer, widthPct50);
        pathBuffer.moveTo(width * 65 / 100.0f, 0);
        pathBuffer.lineTo(width * 65 / 100.0f, heightPct10);
        CurvePathHelper.addPoint(height, 18, 100, pathBuffer, widthPct50);

        // Drawn with linePaint in the STROKE and colorPalette[0] state set at the top of this
        // frame.
        canvas.drawPath(pathBuffer, linePaint);

        // Centre shapes: a bar at 35% height, and a shorter bar at 40% whose ends run outward and
        // then through helper calls at 52% and 54% height. Two side brackets from x = 41% and 59%
        // meet at (50%, 57%).
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct47, heightPct35);
        pathBuffer.lineTo(widthPct53, heightPct35);

        pathBuffer.moveTo(widthPct48, heightPct40);
        pathBuffer.lineTo(widthPct52, heightPct40);
        pathBuffer.moveTo(widthPct48, heightPct40);
        pathBuffer.lineTo(widthPct45, heightPct42);
        CurvePathHelper.addPoint(height, 52, 100, pathBuffer, widthPct45);
        CurvePathHelper.addPoint(height, 54, 100, pathBuffer, widthPct50);

        pathBuffer.moveTo(widthPct52, heightPct40);
        pathBuffer.lineTo(widthPct55, heightPct42);
        CurvePathHelper.addPoint(height, 52, 100, pathBuffer, widthPct55);
        CurvePathHelper.addPoint(height, 54, 100, pathBuffer, widthPct50);

        pathBuffer.moveTo(widthPct41, heightPct42);
        pathBuffer.lineTo(widthPct41, heightPct53);
        pathBuffer.lineTo(widthPct50, heightPct57);

        pathBuffer.moveTo(widthPct59, heightPct42);
        pathBuffer.lineTo(widthPct59, heightPct53);
        pathBuffer.lineTo(widthPct50, heightPct57);
        canvas.drawPath(pathBuffer, linePaint);

        // Rings cap the bar ends and bracket tops. drawDot leaves linePaint as STROKE in
        // colorPalette[0], so the next path draws in the same state.
        drawDot(canvas, widthPct47, heightPct35, halfStrokeUnit);
        drawDot(canvas, widthPct53, heightPct35, halfStrokeUnit);
        drawDot(canvas, widthPct48, heightPct40, halfStrokeUnit);
        drawDot(canvas, widthPct52, heightPct40, halfStrokeUnit);
        drawDot(canvas, widthPct41, heightPct42, halfStrokeUnit);
        drawDot(canvas, widthPct59, heightPct42, halfStrokeUnit);

        // Lower centre shapes: two brackets from (50%, 70%) down to 88% height, short runs out to
        // x = 44% and 56% at 75%, each placed after a helper call at 72% height, and a bar at 97%.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct50, heightPct70);
        pathBuffer.lineTo(widthPct41, heightPct75);
        pathBuffer.lineTo(widthPct41, heightPct85);
        pathBuffer.lineTo(widthPct44, heightPct88);

        pathBuffer.moveTo(widthPct50, heightPct70);
        pathBuffer.lineTo(widthPct59, heightPct75);
        pathBuffer.lineTo(widthPct59, heightPct85);
        pathBuffer.lineTo(widthPct56, heightPct88);

        LeftStrokePath.addPoint(height, 72, 100, pathBuffer, widthPct50);
        pathBuffer.lineTo(widthPct44, heightPct75);
        LeftStrokePath.addPoint(height, 72, 100, pathBuffer, widthPct50);
        pathBuffer.lineTo(widthPct56, heightPct75);

        pathBuffer.moveTo(widthPct47, heightPct97);
        pathBuffer.lineTo(widthPct53, heightPct97);

        // All lower centre runs are stroked at once, then their ends and corners get rings.
        canvas.drawPath(pathBuffer, linePaint);

        drawDot(canvas, widthPct47, heightPct97, halfStrokeUnit);
        drawDot(canvas, widthPct53, heightPct97, halfStrokeUnit);
        drawDot(canvas, widthPct44, heightPct88, halfStrokeUnit);
        drawDot(canvas, widthPct56, heightPct88, halfStrokeUnit);
        drawDot(canvas, widthPct44, heightPct75, halfStrokeUnit);
        drawDot(canvas, widthPct56, heightPct75, halfStrokeUnit);

        // The left-hand traces from here to the drawLowerBody call are mirrored point for point in
        // drawLowerBody, where each x becomes width minus the x used here.
        pathBuffer.reset();
        // Bracket at the left edge, one strokeUnit wide, between 8% and 20% height.
        pathBuffer.moveTo(0, heightPct8);
        pathBuffer.lineTo(strokeUnit, heightPct8);
        pathBuffer.lineTo(strokeUnit, heightPct20);
        pathBuffer.lineTo(0, heightPct20);
        pathBuffer.moveTo(0, heightPct5);
        CurvePathHelper.addPoint(height, 7, 100, pathBuffer, widthPct4);
        CurvePathHelper.addPoint(height, 21, 100, pathBuffer, widthPct4);
        pathBuffer.lineTo(0, heightPct23);

        pathBuffer.moveTo(0, heightPct3);
        pathBuffer.lineTo(widthPct7, heightPct6);
        pathBuffer.lineTo(widthPct7, heightPct22);
        pathBuffer.lineTo(0, heightPct25);
        canvas.drawPath(pathBuffer, linePaint);

        // Longer left traces starting at or near the top edge. Each moveTo begins an unconnected
        // run, and one drawPath strokes them all.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct5, 0);
        pathBuffer.lineTo(widthPct5, heightPct3);
        pathBuffer.lineTo(widthPct12, heightPct6);
        pathBuffer.lineTo(widthPct12, heightPct23);
        pathBuffer.lineTo(widthPct2, heightPct28);
        pathBuffer.lineTo(widthPct2, heightPct33);

        pathBuffer.moveTo(widthPct10, heightPct2);
        pathBuffer.lineTo(widthPct17, heightPct5);
        pathBuffer.lineTo(widthPct17, heightPct23);
        pathBuffer.lineTo(widthPct8, heightPct28);
        pathBuffer.lineTo(widthPct8, heightPct35);

        // 16% has no field, so it is computed inline here and in the mirrored copy.
        pathBuffer.moveTo(width * 16 / 100.0f, 0);
        pathBuffer.lineTo(widthPct20, heightPct2);
        pathBuffer.lineTo(widthPct20, heightPct15);

        pathBuffer.moveTo(widthPct20, 0);
        pathBuffer.lineTo(widthPct24, heightPct2);
        pathBuffer.lineTo(widthPct24, heightPct12);

        pathBuffer.moveTo(widthPct30, 0);
        pathBuffer.lineTo(widthPct30, heightPct13);
        pathBuffer.lineTo(widthPct22, heightPct20);
        pathBuffer.lineTo(widthPct22, heightPct28);

        pathBuffer.moveTo(widthPct19, heightPct31);
        pathBuffer.lineTo(widthPct12, heightPct35);

        pathBuffer.moveTo(widthPct30, heightPct20);

        pathBuffer.lineTo(widthPct34, heightPct22);
        pathBuffer.lineTo(widthPct34, heightPct35);
        pathBuffer.lineTo(widthPct25, heightPct42);
        pathBuffer.lineTo(widthPct25, heightPct53);
        pathBuffer.lineTo(widthPct34, heightPct58);
        pathBuffer.lineTo(widthPct34, heightPct68);
        pathBuffer.lineTo(widthPct30, heightPct71);
        pathBuffer.lineTo(widthPct23, heightPct75);

        pathBuffer.moveTo(widthPct25, heightPct42);
        pathBuffer.lineTo(widthPct29, heightPct44);
        pathBuffer.lineTo(widthPct29, heightPct53);
        pathBuffer.lineTo(widthPct38, heightPct58);
        pathBuffer.lineTo(widthPct38, heightPct65);
        canvas.drawPath(pathBuffer, linePaint);

        // Every ring here uses halfStrokeUnit, 4 pixels at width 400, so these are smaller than
        // the full-size joints in drawBodyOutline.
        drawDot(canvas, widthPct2, heightPct33, halfStrokeUnit);
        drawDot(canvas, widthPct5, heightPct3, halfStrokeUnit);
        drawDot(canvas, widthPct10, heightPct2, halfStrokeUnit);
        drawDot(canvas, widthPct8, heightPct35, halfStrokeUnit);
        drawDot(canvas, widthPct20, heightPct15, halfStrokeUnit);
        drawDot(canvas, widthPct24, heightPct12, halfStrokeUnit);
        drawDot(canvas, widthPct30, height * 1 / 100.0f, halfStrokeUnit);
        drawDot(canvas, widthPct22, heightPct20, halfStrokeUnit);
        drawDot(canvas, widthPct22, heightPct28, halfStrokeUnit);
        drawDot(canvas, widthPct19, heightPct31, halfStrokeUnit);
        drawDot(canvas, widthPct12, heightPct35, halfStrokeUnit);
        drawDot(canvas, widthPct30, heightPct20, halfStrokeUnit);
        drawDot(canvas, widthPct25, heightPct53, halfStrokeUnit);
        drawDot(canvas, widthPct30, heightPct71, halfStrokeUnit);
        drawDot(canvas, widthPct23, heightPct75, halfStrokeUnit);
        drawDot(canvas, widthPct38, heightPct65, halfStrokeUnit);

        // Second left group: long zigzag runs to the bottom edge and short hooks. The x values at
        // 26%, 28%, 6% and 3% are computed inline because no fields exist for them.
        pathBuffer.reset();
        pathBuffer.moveTo(widthPct18, heightPct38);
        pathBuffer.lineTo(widthPct18, heightPct51);
        pathBuffer.lineTo(widthPct30, heightPct58);
        pathBuffer.lineTo(widthPct30, heightPct68);
        pathBuffer.lineTo(widthPct15, heightPct77);
        pathBuffer.lineTo(widthPct15, heightPct90);
        pathBuffer.lineTo(widthPct25, heightPct95);
        pathBuffer.lineTo(widthPct25, height);

        pathBuffer.moveTo(widthPct20, heightPct80);
        pathBuffer.lineTo(widthPct20, heightPct90);
        pathBuffer.lineTo(width * 26 / 100.0f, heightPct93);

        pathBuffer.moveTo(widthPct24, heightPct90);
        pathBuffer.lineTo(widthPct24, heightPct79);
        pathBuffer.lineTo(width * 28 / 100.0f, heightPct76);

        pathBuffer.moveTo(widthPct12, heightPct42);
        pathBuffer.lineTo(widthPct12, heightPct51);
        pathBuffer.lineTo(widthPct25, heightPct59);
        pathBuffer.lineTo(widthPct25, heightPct67);
        pathBuffer.lineTo(widthPct10, heightPct76);
        pathBuffer.lineTo(widthPct10, heightPct85);

        pathBuffer.moveTo(widthPct2, heightPct42);
        pathBuffer.lineTo(widthPct2, heightPct51);
        pathBuffer.lineTo(widthPct15, heightPct59);
        pathBuffer.lineTo(widthPct15, heightPct67);
        pathBuffer.lineTo(widthPct2, heightPct76);
        pathBuffer.lineTo(widthPct2, heightPct90);

        pathBuffer.moveTo(0, heightPct65);
        pathBuffer.lineTo(widthPct8, heightPct65);
        pathBuffer.lineTo(widthPct10, heightPct63);

        pathBuffer.moveTo(0, heightPct62);
        pathBuffer.lineTo(widthPct4, heightPct62);
        CurvePathHelper.addPoint(height, 60, 100, pathBuffer, width * 6 / 100.0f);
        pathBuffer.lineTo(widthPct2, heightPct58);
        pathBuffer.lineTo(widthPct2, heightPct53);

        // Short diagonals leave the bottom edge (y = height) toward 95% height, and a bar runs in
        // from the left edge at 92%.
        pathBuffer.moveTo(widthPct18, height);
        pathBuffer.lineTo(widthPct10, heightPct95);
        pathBuffer.moveTo(widthPct12, height);
        pathBuffer.lineTo(widthPct4, heightPct95);
        pathBuffer.moveTo(0, heightPct92);
        pathBuffer.lineTo(widthPct10, heightPct92);
        canvas.drawPath(pathBuffer, linePaint);

        drawDot(canvas, widthPct18, heightPct38, halfStrokeUnit);
        drawDot(canvas, widthPct15, heightPct77, halfStrokeUnit);
        drawDot(canvas, widthPct25, heightPct95, halfStrokeUnit);
        drawDot(canvas, widthPct20, heightPct90, halfStrokeUnit);
        drawDot(canvas, widthPct24, heightPct79, halfStrokeUnit);
        drawDot(canvas, widthPct12, heightPct42, halfStrokeUnit);
        drawDot(canvas, widthPct10, heightPct85, halfStrokeUnit);
        drawDot(canvas, widthPct2, heightPct42, halfStrokeUnit);
        drawDot(canvas, widthPct15, heightPct59, halfStrokeUnit);
        drawDot(canvas, widthPct2, heightPct90, halfStrokeUnit);
        drawDot(canvas, widthPct10, heightPct63, halfStrokeUnit);
        // This ring sits on the bottom edge, at the start of the diagonal from (18%, height).
        drawDot(canvas, widthPct18, height, halfStrokeUnit);
        drawDot(canvas, widthPct10, heightPct95, halfStrokeUnit);
        drawDot(canvas, widthPct4, heightPct95, halfStrokeUnit);
        drawDot(canvas, widthPct10, heightPct92, halfStrokeUnit);
        drawDot(canvas, widthPct7, heightPct58, halfStrokeUnit);
        drawDot(canvas, width * 3 / 100.0f, heightPct68, halfStrokeUnit);
        // The right-hand mirror copies come next. drawLowerBody strokes with the STROKE and
        // colorPalette[0] state the rings above just left.
        drawLowerBody(canvas);

        // The outline colour must be set here, because drawBodyOutline strokes its first path in
        // the current colour. drawAltDot then keeps the colour at entry 1 for the rest of that
        // method.
        linePaint.setColor(Color.parseColor(colorPalette[1]));
        // Drawn last, so the outline and the corner triangles lie over all other layers.
        drawBodyOutline(canvas);
    }
}
