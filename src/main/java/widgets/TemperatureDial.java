/*
 * Draws a dial with two outer scale arcs, tick marks, numeric labels, a temperature readout and a
 * fill arc whose sweep shows the current reading. TemperatureUpdater writes the reading, unit
 * text, tick labels and needleSweep into the public fields and then invalidates, and onDraw reads
 * those fields. The constructor posts a first updater, and update() posts another. All geometry is
 * derived in onDraw from size (the constructor width), height and unit, a fortieth of the width. A
 * tap opens ThemeSettingsScreen unless a long press or swipe was reported during the gesture.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.core.GestureListener;
import app.core.Prefs;
import app.core.ViewUtils;
import app.doodle.Geometry;
import app.font.TypefaceTarget;
import app.settings.ThemeSettingsScreen;
import com.lw.modishlauncher2.Launcher;

public class TemperatureDial extends RelativeLayout implements TypefaceTarget {
    public final Paint paint;
    public final RectF arcBounds;
    public int centerX, centerY, radius;
    public float temperature, needleSweep;
    public int labelY;
    public final Context context;
    public float downX, downY;
    public boolean swiped, longPressed;
    public final int size, height;
    public final int unit;
    public Typeface typeface;
    public final TextPaint textPaint;
    public String unitLabel = "";
    public String themeColor;
    public final Prefs settings;
    public String temperatureText = "";
    public int rawTemperature = 0;
    public String firstTick = "";
    public String secondTick = "";
    public String thirdTick = "";
    public String fourthTick = "";
    public String firstNegTick = "";
    public String secondNegTick = "";
    public String thirdNegTick = "";
    public String fourthNegTick = "";

    public final Path textPath;

    public TemperatureDial(Context context, int width, int height, String color, Typeface typeface, Prefs settings) {
        super(context);
        this.themeColor = color;
        this.settings = settings;
        this.arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();

        this.context = context;
        this.typeface = typeface;
        this.size = width;
        this.height = height;
        // For a width of 400, unit is 10; it scales every stroke, offset and radius in onDraw.
        unit = size / 40;

        Handler handler = new Handler();
        // The first reading arrives 350 ms after construction. The updater does not repost itself,
        // so later readings need update().
        handler.postDelayed(new TemperatureUpdater(this), 350);

        setOnTouchListener(new GestureListener(this.context) {
            @Override
            public void handleTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        longPressed = false;
                        swiped = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float upX = e.getX();
                        float upY = e.getY();
                        // A tap is a release close to the press point without a long press or swipe
                        boolean click = !(swiped || longPressed ||
                                Math.abs(downX - upX) > 80 ||
                                Math.abs(downY - upY) > 80);
                        // Bounds use size and height as given, and the movement limit is 80 px on
                        // either axis.
                        if (click && downX > 0 && downY > 0 && downX < size && downY < height) {
                            ViewUtils.showScreen(context, new ThemeSettingsScreen());
                        }
                        break;
                }
            }

            @Override
            public void onLongPress() {
                longPressed = true;
                Launcher.handleLongPress();
            }

            @Override
            public void onSwipe() {
                swiped = true;
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setFont(String s, int style, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void setColorHex(String themeColor) {
        this.themeColor = themeColor;
        invalidate();
    }

    @Override
    public void update() {
        new Handler().postDelayed(new TemperatureUpdater(this), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw because the fill step at the end overwrites radius. With size
        // and height 400, radius is 290 and the center is (330, 330).
        radius = (size * 3) / 4 - unit;
        ColorUtils.applyColor(new StringBuilder("#"), this.themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        centerX = ((size * 3) / 4) + unit * 3;
        centerY = height * 3 / 4 + unit * 3;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Angles run clockwise from 3 o'clock, so the lower scale, 170°–205°, lies around the left
        // side, and the upper scale, 224°–259.5°, rises toward the top. The ticks, labels and fill
        // below reuse these starts.
        canvas.drawArc(arcBounds, 170, 35, false, paint);
        canvas.drawArc(arcBounds, 180 + 44, 35.5f, false, paint);

        labelY = ((height / 3) + unit * 4) - (unit / 2);
        // Two rings to the left of the dial: for size and height 400, centered at (98, 168) with
        // radii 48 and 31.
        canvas.drawCircle(size / 4 - unit / 4, labelY, radius / 6, paint);

        canvas.drawCircle(size / 4 - unit / 4, labelY, (radius / 7 - unit), paint);

        // The short arcs lie on an inner radius of 96 + 29 = 125 in the example.
        int needleRadius = (radius / 3) + radius / 10;
        arcBounds.set(centerX - needleRadius, centerY - needleRadius,
                centerX + needleRadius, centerY + needleRadius);
        canvas.drawArc(arcBounds, 170.5f, 4.8f, false, paint);
        canvas.drawArc(arcBounds, 180 + 29.2f, 11, false, paint);
        canvas.drawArc(arcBounds, 259.5f, -5.5f, false, paint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(size / 60);
        textPaint.setTypeface(typeface);

        // Scale ticks on both arcs; longer strokes mark the quarter and middle positions
        for (float angle = 0; angle <= 35; angle += 1.75f) {
            if (angle == 8.75f || angle == 8.75 * 3) {
                // Each stroke is centered on its radius, so every tick touches the arc at radius
                // and extends inward: 2 units for ordinary ticks, 4 at the quarters and 6 at the
                // middle. In the example, a quarter tick spans 250 to 290.
                int circleSize = radius - unit * 2;
                arcBounds.set(centerX - circleSize, centerY - circleSize,
                        centerX + circleSize, centerY + circleSize);
                paint.setStrokeWidth(unit * 4);
                canvas.drawArc(arcBounds, 170 + angle, 0.5f, false, paint);
                canvas.drawArc(arcBounds, 180 + 44 + angle, 0.5f, false, paint);
            }
            if (angle == 8.75 * 2) {
                int circleSize = radius - unit * 3;
                arcBounds.set(centerX - circleSize, centerY - circleSize,
                        centerX + circleSize, centerY + circleSize);
                paint.setStrokeWidth(unit * 6);
                canvas.drawArc(arcBounds, 170 + angle, 0.5f, false, paint);
                canvas.drawArc(arcBounds, 180 + 44 + angle, 0.5f, false, paint);
            }
            if (angle == 0) {
                // The 0 end tick of the lower scale sits at radius * 3 / 4 - unit with a stroke of
                // 2.5 units plus half the radius. It reaches from deep inside the dial to just
                // past the arc: 207 ± 85 in the example.
                int circleSize = (radius * 3) / 4 - unit;
                arcBounds.set(centerX - circleSize, centerY - circleSize,
                        centerX + circleSize, centerY + circleSize);
                paint.setStrokeWidth(unit * 5 / 2 + radius / 2);
                canvas.drawArc(arcBounds, (170 + angle), 0.5f, false, paint);
            }
            // The else pairs only with this test, so ordinary ticks are drawn at every step except
            // 35, including 0 and the quarter positions. At 35 only the upper end tick is drawn.
            if (angle == 35) {
                int circleSize = (radius * 3) / 4 - unit;
                arcBounds.set(centerX - circleSize, centerY - circleSize,
                        centerX + circleSize, centerY + circleSize);
                paint.setStrokeWidth(unit * 5 / 2 + radius / 2);
                canvas.drawArc(arcBounds, (180 + 44 + angle), 0.5f, false, paint);
            } else {
                int circleSize = radius - unit;
                arcBounds.set(centerX - circleSize, centerY - circleSize,
                        centerX + circleSize, centerY + circleSize);
                paint.setStrokeWidth(unit * 2);

                canvas.drawArc(arcBounds, (170 + angle), 0.5f, false, paint);
                canvas.drawArc(arcBounds, (180 + 44 + angle), 0.5f, false, paint);
            }
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        // Labels are 20 px high for a width of 400 and share the outer arc.
        textPaint.setTextSize(size / 20);
        textPaint.setTypeface(typeface);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        textPath.reset();
        // Each label is centered in a 10° piece of the arc. firstTick spans 228°–238° and centers
        // at 233°, near the quarter tick at 224 + 8.75. The -unit offset places the text just
        // outside the arc, reading clockwise.
        textPath.addArc(arcBounds, 180 + 48, 10);
        canvas.drawTextOnPath(
                firstTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 56.5f, 10);
        canvas.drawTextOnPath(
                secondTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 65.5f, 10);
        canvas.drawTextOnPath(
                thirdTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 74, 10);
        canvas.drawTextOnPath(
                fourthTick,
                textPath,
                0,
                -unit,
                textPaint
        );

        textPath.reset();
        // The lower labels run from the far end of the lower scale, centered at 170°, toward its 0
        // end at 205°.
        textPath.addArc(arcBounds, 180 - 15, 10);
        canvas.drawTextOnPath(
                firstNegTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 - 6, 10);
        canvas.drawTextOnPath(
                secondNegTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 2.5f, 10);
        canvas.drawTextOnPath(
                thirdNegTick,
                textPath,
                0,
                -unit,
                textPaint
        );
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 11, 10);
        canvas.drawTextOnPath(
                fourthNegTick,
                textPath,
                0,
                -unit,
                textPaint
        );

        // Only the center moves here, by two units down and to the right, while the radius stays
        // the same. The readout is centered at 216°, between the two scales.
        arcBounds.set(centerX - radius + unit * 2, centerY - radius + unit * 2,
                centerX + radius + unit * 2, centerY + radius + unit * 2);
        textPath.reset();
        textPath.addArc(arcBounds, 180 + 31, 10);
        canvas.drawTextOnPath(
                temperatureText,
                textPath,
                0,
                -unit,
                textPaint
        );

        textPath.reset();
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.applyColor(new StringBuilder("#80"), this.themeColor, paint);
        paint.setStrokeWidth(unit * 3);
        // radius is overwritten with the fill radius; onDraw's first line sets it back on the next
        // pass.
        radius = Geometry.scaledOffset(unit, 3, 2, radius);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        if (needleSweep > 0) {
            // The sweep follows the shown unit, so 31 °F (-1 °C) fills here too. The fill starts
            // at 0 on the upper scale. For example, 40 °C gives a sweep of 17.5°, ending at
            // 241.5°, under the "40" label.
            canvas.drawArc(arcBounds, 180 + 44, needleSweep, false, paint);
        } else {
            // The fill runs back from 0 on the lower scale, at 205°. For example, -40 °C gives a
            // sweep of -17.5°, ending at 187.5°, under the "-40" label.
            canvas.drawArc(arcBounds, 180 + 25, needleSweep, false, paint);
        }
    }
}
