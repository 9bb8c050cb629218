/*
 * Draws a fixed abstract doodle: softly blurred strokes over a black background, tinted by one
 * chosen color, with scattered random dots. The constructor derives every layout measure from the
 * view width, picks the color set and builds the paints, path, effects and random source once.
 * Each onDraw then reuses these shared objects, resetting and reconfiguring the two paints and the
 * single path before each group of strokes. Every stroke group is drawn twice, first with the
 * blurred paint and then with the thin colored line paint on top.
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

public class DoodleView extends BaseCanvasView {
    /**
     * Layout measures fixed at construction; all except height and centerY scale from width, so
     * the shape keeps its horizontal proportions on any screen.
     */
    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final float unit;
    public final float radius;
    public final float diameter;
    public final float doubleUnit;
    public final float tripleUnit;
    public final float quadrupleUnit;
    public final float quintupleUnit;
    public final float sevenUnits;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float halfRadius;
    public final float thirdRadius;
    public final float quarterRadius;
    public final float fiveQuarterRadius;
    public final float threeQuarterRadius;
    public final float sixthRadius;
    public final float eighthRadius;
    /**
     * Colors for the current type; only index 0 is read when drawing.
     */
    public final String[] colorValues;

    /**
     * Shared between draw passes and mutated inside onDraw, so every setting a pass relies on must
     * be set again before that pass.
     */
    public final Paint blurPaint, linePaint;
    public final Path path;
    public final Random random;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;

    public DoodleView(Context context,
                      float width, float height, int type, String oneColor) {
        super(context);     // call to the base constructor is a must

        this.width = width;
        this.height = height;
        // For example, a width of 700 gives unit 20, centerX 350 and radius about 233.3, so
        // sevenUnits is 140 and halfRadius about 116.7.
        this.unit = width / 35f;
        this.centerX = this.width / 2f;
        this.centerY = this.height/2f;
        this.radius = this.width / 3f;
        this.doubleUnit = 2 * this.unit;
        this.tripleUnit = 3 * this.unit;
        this.quadrupleUnit = 4 * this.unit;
        this.quintupleUnit = 5 * this.unit;
        this.sevenUnits = 7 * this.unit;
        this.halfUnit = this.unit / 2f;
        this.thirdUnit = this.unit / 3f;
        this.quarterUnit = this.unit / 4f;
        this.diameter = this.radius * 2f;
        this.halfRadius = this.radius / 2f;
        this.thirdRadius = this.radius / 3f;
        this.quarterRadius = this.radius / 4f;
        this.sixthRadius = this.radius / 6f;
        this.eighthRadius = this.radius / 8f;
        this.threeQuarterRadius = this.radius * 3f / 4f;
        this.fiveQuarterRadius = this.radius * 5f / 4f;

        // Type -1 with a non-null oneColor uses that single color; any other out-of-range type,
        // such as 25, or -1 with a null oneColor, falls back to the first list entry.
        if(type == -1 && oneColor != null) {
            this.colorValues = new String[]{oneColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if(colorList != null && type >= 0 && type < colorList.size()) {
                this.colorValues = colorList.get(type);
            } else {
                this.colorValues = colorList.get(0);
            }
        }

        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.BLACK);
        blurPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        // The line paint gets an initial color from a prefix and the first color value; onDraw
        // sets it again before each pass.
        ColorUtils.setPaintColor(new StringBuilder().append("#4D"), this.colorValues[0], linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);  // set the dither to true
        linePaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        linePaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too

        // Both effects are sized to one unit, so corner rounding and blur radius scale with the
        // width.
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);

        // Unseeded, so the dot layout differs between instances and between redraws.
        random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds one color, and the list position is the type value the constructor
        // accepts.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int backgroundColor = Color.BLACK;
        canvas.drawColor(backgroundColor);

        // Restores stroke mode and clears the path effect, because the last pass of the previous
        // frame left linePaint in fill mode.
        linePaint.setPathEffect(null);
        linePaint.setStyle(Paint.Style.STROKE);
        blurPaint.setMaskFilter(blurFilter);
        blurPaint.setPathEffect(cornerEffect);
        blurPaint.setStyle(Paint.Style.STROKE);
        ColorUtils.setPaintColor(new StringBuilder("#33"), this.colorValues[0], linePaint);
        linePaint.setStrokeWidth(unit / 6f);
        // The blur pass draws wider and underneath the thinner colored line, giving each stroke a
        // glow.
        blurPaint.setColor(Color.parseColor("#80ffffff"));
        blurPaint.setStrokeWidth(unit / 5f);

        // First group of strokes across the upper part of the height; the explicit moveTo calls
        // start separate segments instead of joining them.
        path.reset();
        path.moveTo(centerX - radius, height / 18f);
        path.lineTo(centerX + radius - sevenUnits, height / 30f);
        path.moveTo(centerX - radius - doubleUnit, height / 8f);
        path.lineTo(centerX + radius - quadrupleUnit - unit, height / 10f);
        path.moveTo(centerX - fiveQuarterRadius + unit, height / 5f);
        path.lineTo(centerX + fiveQuarterRadius - sevenUnits - quarterUnit, height / 6f);
        LeftStrokePath.apply(height, 27, 100, path, centerX - radius + halfUnit);
        CurvePathHelper.apply(height, 23, 100, path, centerX + radius - quintupleUnit - unit / 5f);
        LeftStrokePath.apply(height, 33, 100, path, centerX - halfRadius - unit);
        CurvePathHelper.apply(height, 30, 100, path, centerX + radius - sevenUnits - thirdUnit);
        // Blur first, line second, so the sharp colored line sits on top of its halo.
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, linePaint);
        // Reset before each new group so the strokes already drawn are not drawn again with the
        // new group.
        path.reset();
        LeftStrokePath.apply(height, 52, 100, path, centerX - halfRadius - unit);
        CurvePathHelper.apply(height, 46, 100, path, centerX + radius - quintupleUnit);
        LeftStrokePath.apply(height, 65, 100, path, centerX - radius);
        CurvePathHelper.apply(height, 50, 100, path, centerX + radius - tripleUnit);
        LeftStrokePath.apply(height, 3, 4, path, centerX - radius + doubleUnit);
        // Joins onto the path built by the preceding calls, four units below the vertical center.
        path.lineTo(centerX + radius - tripleUnit / 2, centerY + quadrupleUnit);
        LeftStrokePath.apply(height, 82, 100, path, centerX - radius + quintupleUnit);
        CurvePathHelper.apply(height, 62, 100, path, centerX + radius - quintupleUnit / 4);
        LeftStrokePath.apply(height, 87, 100, path, centerX - quarterRadius);
        CurvePathHelper.apply(height, 69, 100, path, centerX + halfRadius + tripleUnit);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Last short group near the bottom; the moveTo at full height starts a separate segment
        // there.
        LeftStrokePath.apply(height, 95, 100, path, centerX - thirdRadius - halfUnit);
        CurvePathHelper.apply(height, 92, 100, path, centerX + eighthRadius + quarterUnit);
        path.moveTo(centerX - quarterRadius - unit, height);
        CurvePathHelper.apply(height, 94, 100, path, centerX + sixthRadius + quintupleUnit / 4);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, linePaint);

        // The two long curves get thicker strokes and a colored, rather than white, blur.
        linePaint.setStrokeWidth(quarterUnit);
        ColorUtils.setPaintColor(new StringBuilder("#4D"), this.colorValues[0], linePaint);
        ColorUtils.setPaintColor(new StringBuilder("#80"), this.colorValues[0], blurPaint);
        blurPaint.setStrokeWidth(thirdUnit);
        path.reset();
        path.moveTo(centerX - threeQuarterRadius, 0f);
        // Each quadTo continues from the previous end point, so these three curves form one
        // continuous line from the top edge downward.
        path.quadTo(centerX - fiveQuarterRadius - sevenUnits, height/5f, centerX - thirdRadius, height/3f + doubleUnit);
        path.quadTo(centerX + diameter, centerY + doubleUnit, centerX, height * 85f / 100f);
        // Ends at 110 percent of the height, below the view, so the curve leaves through the
        // bottom edge.
        path.quadTo(centerX - threeQuarterRadius, height * 95f/ 100f, centerX, height * 110f / 100f);
        // Starts a second, independent curve from the top edge, right of center.
        path.moveTo(centerX + quarterRadius, 0f);
        path.quadTo(centerX + fiveQuarterRadius + unit, height / 6f, centerX - halfRadius, centerY);
        path.quadTo(centerX - diameter, height * 3f/ 4f, centerX + radius, height);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, linePaint);

        linePaint.setPathEffect(null);
        // Switches to fill so the circles are solid dots; the next frame switches back to stroke
        // at its start.
        linePaint.setStyle(Paint.Style.FILL);
        ColorUtils.setPaintColor(new StringBuilder("#33"), this.colorValues[0], linePaint);
        // 300 new random positions on every redraw, so the dots move each time the view is
        // invalidated.
        for(int i = 0; i < 300; i++) {
            canvas.drawCircle(getRandomCoord(0f, width), getRandomCoord(0f, height),
                    quarterUnit, linePaint);
        }
    }

    @Override
    public boolean hasOpaqueBackground() {
        // Matches onDraw, which always covers the whole canvas with black first.
        return true;
    }

    /**
     * Returns an int in the range from min up to but excluding max, both truncated; for min 0 and
     * max 720.5 that is 0 to 719. Random.nextInt throws IllegalArgumentException when the
     * truncated span is zero or less, as for a width or height below 1.
     */
    private int getRandomCoord(float min, float max) {
        return random.nextInt((int)(max - min)) + (int)min;
    }
}
