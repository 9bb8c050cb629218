/*
 * Shows the time as one line of white text and opens the alarm list on a tap. The constructor
 * sizes the text from the height and schedules a ClockUpdater on a Handler. onDraw paints the
 * hour, minute and amPm fields as they stand. Touch handling combines raw down and up events with
 * long-press and swipe flags set by the GestureListener callbacks, so a release counts as a tap
 * only when neither fired in between.
 */
package widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.AlarmClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.clock.ClockThemeListener;
import app.core.GestureListener;
import com.lw.modishlauncher2.Launcher;

import java.util.Calendar;

public class ClockView extends RelativeLayout implements ClockThemeListener {
    public TextPaint textPaint;
    public final Context context;
    public Path path;
    public float downX, downY;
    public String hourPattern = "", hour = "", minute = "", amPm = "";
    public Calendar calendar;
    public Typeface typeface;
    public boolean longPressed, swiped;

    public ClockView(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        if (width == 0 && height == 0) {
            textPaint = null;
            path = null;
        } else {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Integer math: a height of 100 gives a 75 px text size, drawn on a baseline at 90% of
            // the height.
            textPaint.setTextSize(height * 3 / 4);
            path = new Path();
            path.moveTo(0, height * 90 / 100);
            path.lineTo(width, height * 90 / 100);

            // new Handler() binds to the looper of the constructing thread; the first update runs
            // 350 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new ClockUpdater(this), 350);
        }

        setOnTouchListener(new GestureListener(context) {
            @Override
            public void handleTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        // Flags are cleared on each press, so a long press or swipe cancels only
                        // the tap of its own gesture.
                        longPressed = false;
                        swiped = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float upX = e.getX();
                        float upY = e.getY();
                        // A move of more than 80 px on either axis is not a tap: pressing at (10,
                        // 10) and releasing at (85, 10) is a tap, while releasing at (95, 10) is
                        // not.
                        boolean click = !(swiped || longPressed ||
                                Math.abs(downX - upX) > 80 ||
                                Math.abs(downY - upY) > 80);
                        // The press must lie strictly inside the width and height given to the
                        // constructor, not the view's measured size.
                        if (click && downX > 0 && downX < width && downY > 0 && downY < height) {
                            // Open the system alarm list if an app can handle it
                            Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                            // This flag is required because the activity is started from a Context
                            // that need not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Checking first avoids an ActivityNotFoundException when no installed
                            // app handles the intent.
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onLongPress() {
                // Marking the gesture keeps the release that follows from opening the alarm list.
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint settings are reset on each draw. With center alignment on a path from 0 to width,
        // the time is centered horizontally.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawTextOnPath(
                hour + ":" + minute + " " + amPm,
                path,
                0,
                0,
                textPaint
        );
    }
}
