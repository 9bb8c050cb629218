/*
 * Draws a battery gauge: a decorative line frame, an outlined battery body with a slanted end, a
 * fill bar scaled by the charge fraction, the percentage as text and a charging or discharging
 * icon. BatteryUpdater writes level, fraction and icon, then invalidates the view, and onDraw
 * reads those fields. A short tap that starts inside the view opens the system battery usage
 * screen, while long presses go to the launcher. All geometry scales with unit, which is a
 * fortieth of the width.
 */
package widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import battery.BatteryListener;
import app.core.GestureListener;

public class BatteryView extends RelativeLayout implements BatteryListener
{
  public Context context;
  public Paint paint;
  public TextPaint textPaint;
  public Path path;
  public Typeface typeface;
  public String colorHex;
  /**
   * Integer division, so a width of 400 gives 10 px, and any width below 40 gives 0 and collapses
   * the drawing.
   */
  public int unit;
  public int width, height;
  public float touchX, touchY;
  /**
   * Whole percent written by BatteryUpdater, and fraction below is the same value divided by 100.
   */
  public float level;
  public Drawable icon;
  public Drawable chargingIcon;
  public Drawable dischargingIcon;
  public float fillWidth;
  public float fraction;
  
  public boolean longPressed, swiped;
  
  public BatteryView(Context context, int width, int height, String colorHex,
      Typeface typeface) 
  {
    super(context);
    
    this.colorHex = colorHex;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    this.width = width;
    this.height = height;
    this.context = context;
    this.unit = width / 40;
    
    this.typeface = typeface;
    
    this.chargingIcon = context.getResources().getDrawable(
        R.drawable.battery_charge_90degree_rotated);
    this.dischargingIcon = context.getResources().getDrawable(
        R.drawable.battery_discharge_90degree_rotated);
    
    // The charging icon is shown until the first update picks the icon from the real plug state.
    icon = chargingIcon;
    
    // The constructor schedules a single delayed read of the battery state.
    new Handler().postDelayed(new BatteryUpdater(this), 350L);
    
    setOnTouchListener(new GestureListener(context)
    {
      
      @Override
      public void onLongPress() 
      {
        longPressed = true;
        Launcher.handleLongPress();
      }
      
      @Override
      public void handleTouch(View v, MotionEvent event)
      {
        switch(event.getAction())
        {
          case MotionEvent.ACTION_DOWN:
            touchX = event.getX();
            touchY = event.getY();
            longPressed = false;
            swiped = false;
            break;
          
          case MotionEvent.ACTION_UP:
            float x = event.getX();
            float y = event.getY();
            
            float downX = touchX;
            float downY = touchY;
            
            boolean clicked = !longPressed && !swiped;
            
            // A click needs no long press and no swipe, and a finger that moved at most 80 px on
            // each axis between down and up.
            clicked = clicked
                && (Math.abs(downX - x) <= 80 && Math.abs(downY - y) <= 80);
            
            if(clicked)
            {
              // Only the down position is checked against the view's bounds.
              if(touchX > 0 && touchX < width && touchY > 0
                  && touchY < height)
              {
                // opens the system battery usage screen if one exists
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                // The new-task flag is required when starting an activity from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This check skips the launch when no activity handles the usage-summary action,
                // which would otherwise throw ActivityNotFoundException.
                if(context.getPackageManager().resolveActivity(intent, 0) != null)
                {
                  context.startActivity(intent);
                }
              }
            }
            
            break;
        }
      }
      
      @Override
      public void onSwipe() 
      {
        swiped = true;
      }
    });
  }
  
  @Override
  public void onDraw(Canvas canvas) 
  {
    super.onDraw(canvas);
    // colorHex must be six hex digits without '#', because the "BF" alpha prefix used further down
    // would make an eight-digit value unparseable.
    paint.setColor(Color.parseColor('#' + colorHex));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit / 3);
    
    path.moveTo(width, 0);
    path.lineTo(width - 3 * unit, 3 * unit);
    path.lineTo(width * 3 / 4, 3 * unit);
    path.lineTo(width * 3 / 4 - 5 * unit - unit / 4, height / 2 + unit);
    path.lineTo(width / 2 - 3 * unit, height / 2 + unit);
    path.lineTo(width / 4 + 2 * unit - unit / 4, height - unit);
    path.lineTo(0, height - unit);
    canvas.drawPath(path, paint);
    
    canvas.drawLine(0, height / 2 - unit, width / 3,
        height / 2 - unit, paint);
    
    canvas.drawLine(width / 2 - 3 * unit, height / 2 + unit,
        width / 7, height / 2 + unit, paint);
    
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(width / 3, height / 2 - unit, unit / 2, paint);
    canvas.drawCircle(width / 7, height / 2 + unit, unit / 2, paint);
    
    paint.setStyle(Paint.Style.STROKE);
    
    // battery outline with a slanted right edge
    path.reset();
    path.moveTo(unit, 3 * unit);
    path.lineTo(width * 3 / 4 - 3 * unit, 3 * unit);
    path.lineTo(width * 3 / 4 - 11 * unit / 2, 6 * unit);
    path.lineTo(unit, 6 * unit);
    path.close();
    canvas.drawPath(path, paint);
    
    path.reset();
    
    paint.setColor(Color.parseColor("#BF" + colorHex));
    
    // The fill bar stops where the slanted end begins, so only a full battery also fills that end.
    // With width 400 and unit 10, the bar ends at x 245 and the end spans 245 to 270 along the top
    // edge.
    if(level > 99)
    {
      paint.setStyle(Paint.Style.FILL);
      path.moveTo(width / 2 + 9 * unit / 2, 3 * unit);
      path.lineTo(width * 3 / 4 - 3 * unit, 3 * unit);
      path.lineTo(width * 3 / 4 - 11 * unit / 2, 6 * unit);
      path.lineTo(width / 2 + 9 * unit / 2, 6 * unit);
      path.close();
      canvas.drawPath(path, paint);
      
      path.reset();
    }
    
    // With width 400, unit 10 and fraction 0.45, fillWidth is 0.45 × 245 = 110.25.
    fillWidth = fraction * (width / 2 + 9 * unit / 2);
    
    paint.setStrokeWidth(3 * unit);
    // A 3-unit stroke centred at 4.5 units spans y 3 to 6 units, which exactly fills the body
    // outline's height.
    canvas.drawLine(unit, 4 * unit + unit / 2, fillWidth, 4 * unit
        + unit / 2, paint);
    textPaint.setColor(Color.WHITE);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextSize(3 * unit);
    textPaint.setTextAlign(Paint.Align.CENTER);
    
    textPaint.setTypeface(typeface);
    
    path.reset();
    path.moveTo(3 * width / 4, height / 3);
    path.lineTo(width, height / 3);
    
    // The text follows a horizontal path from three quarters of the width to the right edge,
    // shifted one unit downward.
    canvas.drawTextOnPath(((int) level) + "%", path, 0, unit, textPaint);
    
    path.reset();
    
    if(icon != null)
    {
      // The icon is an 8-unit square centred at a fifth of the width and three quarters of the
      // height.
      icon.setBounds(
          width / 5 - unit * 4, height * 3 / 4 - unit * 4,
          width / 5 + unit * 4, height * 3 / 4 + unit * 4);
      icon.draw(canvas);
    }
    
  }
  
}
