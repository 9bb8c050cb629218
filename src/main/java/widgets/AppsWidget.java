/*
 * Draws three arc segments and three round icon buttons for airplane mode, wifi and bluetooth on a
 * ring set toward the lower right of the view, and opens the matching system settings screen when
 * one is tapped. Sizes come from the width and height given to the constructor, not from layout. A
 * ToggleRefresher posted from the constructor tints the icons by each setting's state. iconRadius
 * is set only in onDraw and read by the touch test, so no tap registers before the first draw.
 */
package widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.GestureListener;
import colors.ColorUtils;
import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import toggles.ToggleListener;

public class AppsWidget extends RelativeLayout implements ToggleListener
{
	public int width, height, centerX, centerY, unit, ringRadius, orbitCenterX, orbitCenterY;
	public float iconRadius, iconX, iconY, touchStartX, touchStartY;
	/**
	 * touchAngle is shared: ACTION_DOWN stores the press angle in degrees, and onDraw overwrites
	 * it with each icon's angle in radians.
	 */
	public double touchDistance, touchAngle;
	public boolean longPressed, swiped; public Paint paint; public RectF bounds;
	public String colorCode="";
	public Drawable airplaneIcon, bluetoothIcon, wifiIcon;
	public Context context; public PorterDuff.Mode filterMode;
	
	public AppsWidget(Context context, int width, int height, String colorCode)
	{
		super(context);
		this.colorCode = colorCode;
		this.context = context; bounds = new RectF(); paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = width; this.height = height; unit = width / 40;
		filterMode = PorterDuff.Mode.SRC_ATOP;
		airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
		bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
		wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
		// The tint runs once, 350 ms after construction, on the constructing thread's looper;
		// nothing in this class posts it again.
		new Handler().postDelayed(new ToggleRefresher(this), 350);
		// The gesture callbacks only raise flags; ACTION_UP reads them to drop releases that ended
		// a long press or swipe.
		setOnTouchListener(new GestureListener(context) {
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
		        // Records the start point and that point's angle around
		        // (iconRadius, iconRadius) for the tap test on release.
		        case MotionEvent.ACTION_DOWN:
		        	touchStartX = event.getX();
					touchStartY = event.getY();
					// Cleared on each press so flags from the previous gesture cannot block this
					// tap.
					longPressed = swiped = false;
					float dx = Math.abs(iconRadius - touchStartX);
					float dy = Math.abs(iconRadius - touchStartY);
					touchDistance = Math.sqrt(dy * dy + dx * dx);
		        	double angleRadians = Math.atan2(iconRadius - touchStartY, iconRadius - touchStartX);
		        	// atan2 returns -180 to 180 degrees, so adding 180 keeps touchAngle in 0 to
		        	// 360. A touch directly left of the reference point gives 0 and so 180; moving
		        	// upward raises the angle, so 240 means up and left with the vertical offset
		        	// about 1.73 times the horizontal.
		        	touchAngle = 180 + Math.toDegrees(angleRadians);
		            break;
		        case MotionEvent.ACTION_UP:
		        	final float x = event.getX();
					final float y = event.getY();
					// Only a short, unmoved tap that no other gesture consumed counts
					if(!(!longPressed && !swiped ? Math.abs(touchStartX - x) <= 80 && Math.abs(touchStartY - y) <= 80 : false)) break;
					// The press must lie closer to (iconRadius, iconRadius) than iconRadius -
					// width / 15; with width 400, iconRadius is 250 and width / 15 is 26, so
					// within 224 pixels.
					boolean flag = iconRadius > iconRadius - width / 15 && touchDistance < iconRadius  - width / 15;
		            if(flag)
		            {
		            	// The touch angle picks the toggle: bluetooth, wifi, airplane mode
		            	if(touchAngle > 170 && touchAngle < 190)
		            	{
		            		// The press angle, not the release point, picks the toggle, and angles
		            		// in the gaps between the 20-degree windows do nothing.
		            		// resolveActivity skips devices lacking this settings screen; NEW_TASK
		            		// lets the launch work when context is not an Activity.
		            		try {
		            			Intent intent = new Intent();
		            			intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
		            			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            			if(context.getPackageManager().resolveActivity(intent, 0) != null)
		            				context.startActivity(intent);
		            		} catch(Exception e) {}
		            		// Feedback follows the try block, so it fires even when no settings
		            		// screen opened.
		            		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		            	}
		            	if(touchAngle > 230 && touchAngle < 250)
		            	{
		            		try {
		            			Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		            			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            			if(context.getPackageManager().resolveActivity(intent, 0) != null)
		            				context.startActivity(intent);
		            		} catch(Exception e) {}
		            		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		            	}
		            	if(touchAngle > 280 && touchAngle < 300)
		            	{
		            		try {
		            			Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		            			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            			if(context.getPackageManager().resolveActivity(intent, 0) != null)
		            				context.startActivity(intent);
		            		} catch(Exception e) {}
		            		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		            	}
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
		// With width and height 400: unit 10, centerX 200, ringRadius 170, stroke width 145 and
		// ring center (300, 300), so the three 35-degree arcs start at 170, 215 and 260 degrees,
		// clockwise from the positive x-axis, with 10-degree gaps.
		centerX = width >> 1; centerY = height >> 1; ringRadius = centerX - (3 * unit); ColorUtils.applyColor(new StringBuilder("#BF"), colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(centerX - (5 * unit) - (unit / 2)); orbitCenterX = centerX + (10 * unit); orbitCenterY = centerY + (10 * unit); bounds.set(orbitCenterX - ringRadius, orbitCenterY - ringRadius, orbitCenterX + ringRadius, orbitCenterY + ringRadius); canvas.drawArc(bounds, 170, 35, false, paint); canvas.drawArc(bounds, 215, 35, false, paint); canvas.drawArc(bounds, 260, 35, false, paint);
		// Each icon sits at the orbit center plus iconRadius times the sine of its angle in x and
		// the cosine in y. With width 400, iconRadius is 250 and each icon is a black disc of
		// radius 40 ringed by a 3-pixel theme-colored outline, its drawable fitted to the disc's
		// square.
		paint.setColor(Color.BLACK); paint.setStyle(Paint.Style.FILL); touchAngle = 3.036872898470133; iconRadius = centerX + (centerX / 4); iconX = (float) (orbitCenterX + (iconRadius * Math.sin(touchAngle))); iconY = (float) (orbitCenterY + (iconRadius * Math.cos(touchAngle))); canvas.drawCircle(iconX, iconY, width / 10, paint); ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(unit / 3); canvas.drawCircle(iconX, iconY, width / 10, paint); if(airplaneIcon != null) { airplaneIcon.setBounds((int)(iconX - width / 10), (int)(iconY - width / 10), (int)(iconX + width / 10), (int)(iconY + width / 10)); airplaneIcon.draw(canvas); }
		touchAngle = 3.787364476827695; iconX = (float) (orbitCenterX + (iconRadius * Math.sin(touchAngle))); iconY = (float) (orbitCenterY + (iconRadius * Math.cos(touchAngle))); paint.setColor(Color.BLACK); paint.setStyle(Paint.Style.FILL); canvas.drawCircle(iconX, iconY, width / 10, paint); ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(unit / 3); canvas.drawCircle(iconX, iconY, width / 10, paint); if(wifiIcon != null) { wifiIcon.setBounds((int)(iconX - width / 10), (int)(iconY - width / 10), (int)(iconX + width / 10), (int)(iconY + width / 10)); wifiIcon.draw(canvas); }
		touchAngle = 4.572762640225144; iconX = (float) (orbitCenterX + (iconRadius * Math.sin(touchAngle))); iconY = (float) (orbitCenterY + (iconRadius * Math.cos(touchAngle))); paint.setColor(Color.BLACK); paint.setStyle(Paint.Style.FILL); canvas.drawCircle(iconX, iconY, width / 10, paint); ColorUtils.applyColor(new StringBuilder("#"), colorCode, paint); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(unit / 3); canvas.drawCircle(iconX, iconY, width / 10, paint); if(bluetoothIcon != null) { bluetoothIcon.setBounds((int)(iconX - width / 10), (int)(iconY - width / 10), (int)(iconX + (width / 10)), (int)(iconY + (width / 10))); bluetoothIcon.draw(canvas); }
	}
}
