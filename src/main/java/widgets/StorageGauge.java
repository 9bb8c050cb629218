/*
 * Shows internal storage use as an arc gauge anchored toward the bottom right: two thin guide
 * arcs, end ticks, a thicker fill arc whose sweep is the used share, and used and free sizes
 * written along a curved path. StorageRefresher, posted once from the constructor, fills
 * sweepAngle and the text fields and invalidates; until then the fill has zero sweep and the sizes
 * are empty. A short tap that starts inside the view opens the internal storage settings screen.
 */
package widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.GestureListener;
import app.doodle.Geometry;
import colors.ColorUtils;
import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import gauges.GaugeListener;

public class StorageGauge extends RelativeLayout implements GaugeListener
    {
        public Paint paint; public RectF bounds; public TextPaint textPaint; public Path path;
        public int width, height, centerX, centerY, ringRadius, unit;
        /**
         * sweepAngle is the used share of 51.5 degrees, the full span of the gauge arcs.
         */
        public float sweepAngle, touchStartX, touchStartY, usedBytes;
    	public String usedLabel = "", usedText = "", freeLabel = "", freeText = ""; public String colorCode;
    	public boolean longPressed, swiped;
    	public Context context; public Typeface typeface;

        public StorageGauge(Context context, int width, int height, String colorCode, Typeface typeface)
        {
            super(context);
            this.colorCode = colorCode; bounds = new RectF(); paint = new Paint(Paint.ANTI_ALIAS_FLAG); textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG); path = new Path();
            this.context = context;
            this.typeface = typeface;
            this.width = width; this.height = height; unit = width / 40;
            usedLabel = context.getResources().getString(R.string.used); freeLabel = this.context.getResources().getString(R.string.free);
            new Handler().postDelayed(new StorageRefresher(this), 350);
            setOnTouchListener(new GestureListener(this.context) {
                @Override
                public void onLongPress() {
                    longPressed = true;
                    Launcher.handleLongPress(); }
                @Override
                public void onSwipe() {
                    swiped = true; }
                @Override
                public void handleTouch(View view, MotionEvent event) {
                    switch(event.getAction())
                    {
                    default: break;
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        longPressed = swiped = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float x = event.getX();
        				final float y = event.getY();
        				// The release must stay within 80 pixels of the press on each axis: a
        				// press at (100, 100) released at (170, 150) passes, one released at (190,
        				// 100) does not.
        				if(!(!longPressed && !swiped ? Math.abs(touchStartX - x) <= 80 && Math.abs(touchStartY - y) <= 80 : false)) break;
        				boolean flag = touchStartX > 0 && touchStartX < width && touchStartY > 0 && touchStartY < height;
                        if(flag) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if(context.getPackageManager().resolveActivity(intent, 0) != null)
                                context.startActivity(intent);
                        }
                        break;
                    }
                }
            });
        }
        @Override
        public void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            // With width and height 400: unit 10, ringRadius 330 and center (340, 340), so the
            // arcs start at 180 degrees, pointing left, and turn clockwise toward the top.
            ringRadius = (width * 3 / 4) + (3 * unit);
            ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(unit / 2); centerX = (width * 3 / 4) + (4 * unit); centerY = height * 3 / 4 + 4 * unit; bounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius); canvas.drawArc(bounds, 180, 51.5f, false, paint);
            int bgRadius = ringRadius - (3 * unit); bounds.set(centerX - bgRadius, centerY - bgRadius, centerX + bgRadius, centerY + bgRadius); canvas.drawArc(bounds, 180, 51.5f, false, paint);
            // Tick marks at both ends of the gauge
            for (int i = 0; i <= 80; i += 51) {
                // With step 51, i is only 0 and 51, so ticks sit at 180 and 231 degrees, just
                // inside the 231.5-degree end; each is a 0.5-degree arc stroked thick, radius 287
                // and stroke 90 for width 400.
                if (i == 0 || i == 51) {
                    int tickRadius = ringRadius * 3 / 4 + 4 * unit;
                    bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
                    paint.setStrokeWidth(ringRadius / 3 - 2 * unit);
                    canvas.drawArc(bounds, 180 + i, 0.5f, false, paint);
                }
            }
            // Text size uses integer division, so width 400 gives 14.
            textPaint.setColor(Color.WHITE); textPaint.setTextAlign(Paint.Align.CENTER); textPaint.setTextSize(width / 28); textPaint.setTypeface(typeface);
            // ringRadius is reassigned from Geometry.offsetRadius here, so the fill arc and the
            // text path below measure from that value, not from the outer guide.
            ColorUtils.applyColor(new StringBuilder("#80"), colorCode, paint); paint.setStrokeWidth(unit * 3); ringRadius = Geometry.offsetRadius(unit, 3, 2, ringRadius); bounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius); canvas.drawArc(bounds, 180, sweepAngle, false, paint);
            // The text follows a 40-degree arc 4 units inside the fill radius from 185 degrees;
            // the free line reuses it shifted by 11 * unit / 4, 27 pixels when unit is 10.
            ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint); ringRadius = ringRadius - 4 * unit; bounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius); path.reset(); path.addArc(bounds, 185, 40); canvas.drawTextOnPath(usedLabel + " : " + usedText, path, 0, 0, textPaint); canvas.drawTextOnPath(freeLabel + " : " + freeText, path, 0, 11 * unit / 4, textPaint);
        }
    }
