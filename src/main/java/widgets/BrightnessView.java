/*
 * Draws a screen-brightness gauge as an 80 degree arc: an outer rim, an inner arc in short pieces,
 * scale ticks, a translucent level arc and the title bent along a curve. BrightnessUpdater reads
 * the brightness setting, sets brightness and sweepAngle, then invalidates the view. One update is
 * posted at construction and another on each refreshDelayed call. radius, centerX and centerY are
 * recomputed from width, height and unit on every draw. The touch listener records long presses,
 * swipes and the down position.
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

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import brightness.BrightnessListener;
import app.core.GestureListener;

/**
 * Displays the screen brightness setting.
 */
public class BrightnessView extends RelativeLayout implements BrightnessListener
{
  public Paint                    paint;
  
  public TextPaint                textPaint;
  
  public RectF                    arcRect;
  
  public Path                     path;
  
  public Typeface                 typeface;
  
  public boolean                  longPressed, swiped;
  
  public float                    touchX, touchY;
  
  /**
   * This is reset at the start of each draw and then shrunk in steps, so after drawing it holds
   * the title radius, not the rim radius.
   */
  public int                      radius;
  
  /**
   * Raw setting from BrightnessUpdater, which treats it as 0 to 255.
   */
  public float                    brightness;
  
  public int                      width;
  public int                      height;
  
  /** The x-coordinate of the center of the arcs. */
  public int                      centerX;
  
  /** The y-coordinate of the center of the arcs. */
  public int                      centerY;
  
  public int                      unit;
  public Context                  context;
  public String                   title;
  
  /**
   * This is brightness / 255 × 80, so a brightness of 128 gives about 40.2 degrees.
   */
  public float                    sweepAngle;
  public String                   colorHex = "";
  
  /**
   * Creates the brightness widget.
   */
  public BrightnessView(Context context, int width, int height, String colorHex,
      Typeface typeface)
  {
    super(context);
    this.colorHex = colorHex;
    arcRect = new RectF();
    
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    
    path = new Path();
    this.context = context;
    this.typeface = typeface;
    
    this.width = width;
    this.height = height;
    
    // A width of 400 gives a unit of 10.
    this.unit = width / 40;
    
    title = context.getResources().getString(R.string.brightness);
    
    // The first brightness read happens 350 ms after construction.
    new Handler().postDelayed(new BrightnessUpdater(this), 350L);
    
    setOnTouchListener(new GestureListener(this.context)
    {
      
      @Override
      public void onLongPress()
      {
        longPressed = true;
        Launcher.handleLongPress();
      }
      
      @Override
      public void onSwipe()
      {
        swiped = true;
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
          {
            float x = event.getX();
            float y = event.getY();
            
            float downX = touchX;
            float downY = touchY;
            
            boolean clicked = !longPressed && !swiped;
            
            // The same tap test as the battery widget: no long press, no swipe, and at most 80 px
            // of movement on each axis.
            clicked = clicked
                && (Math.abs(downX - x) <= 80 && Math.abs(downY - y) <= 80);
            
          }
        }
      }
    });
  }
  
  /**
   * Schedules another brightness read 350 ms later, so a caller can refresh after the setting
   * changes.
   */
  public void refreshDelayed()
  {
    new Handler().postDelayed(new BrightnessUpdater(this), 350L);
  }
  
  /*
   * (non-Javadoc)
   * @see android.view.View#onDraw(android.graphics.Canvas)
   */
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    
    // With width and height 400, radius is 310 and the centre is (320, 320). The arc therefore
    // sits near the bottom-right corner and sweeps clockwise from just below the left of the
    // centre toward the top.
    radius = 3 * width / 4 + unit;
    
    paint.setColor(Color.parseColor('#' + colorHex));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit / 2);
    centerX = 3 * width / 4 + 2 * unit;
    centerY = 3 * height / 4 + 2 * unit;
    
    arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY
        + radius);
    
    // The sweep is 80.5 degrees so the rim also covers the half-degree tick drawn at 80.
    canvas.drawArc(arcRect, 170.5f, 80.5f, false, paint);
    
    // Integer divisions: a radius of 310 gives 103 + 31 = 134.
    int innerRadius = (radius / 3) + (radius / 10);
    
    arcRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius,
        centerY + innerRadius);
    
    canvas.drawArc(arcRect, 170.5f, 4.8f, false, paint);
    
    canvas.drawArc(arcRect, 206.7f, 9.6f, false, paint);
    canvas.drawArc(arcRect, 251.2f, -4.2f, false, paint);
    
    // Define text paint
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(typeface);
    
    // scale ticks every 2 degrees, longer ones every 20 and 40 degrees
    for(int i = 0; i <= 80; i += 2)
    {
      
      // Ticks at multiples of 20 but not of 40 get the widest stroke. Each tick's stroke is twice
      // its inset from the rim, so all ticks share their outer edge at the rim, e.g. radius −
      // 3·unit with a 6·unit stroke spans radius − 6·unit to radius.
      if((i % 20) != 0)
      {
        int shrink = (radius - unit);
        arcRect.set(centerX - shrink, centerY - shrink, centerX + shrink,
            centerY + shrink);
        
        paint.setStrokeWidth(2 * unit);
        
        canvas.drawArc(arcRect, 170.5f + i, .5f, false, paint);
        
      }
      else if(i % 40 == 0)
      {
        int shrink = (radius - 2 * unit);
        arcRect.set(centerX - shrink, centerY - shrink, centerX + shrink,
            centerY + shrink);
        
        paint.setStrokeWidth(4 * unit);
        
        canvas.drawArc(arcRect, 170.5f + i, .5f, false, paint);
      }
      else
      {
        int shrink = (radius - 3 * unit);
        arcRect.set(centerX - shrink, centerY - shrink, centerX + shrink,
            centerY + shrink);
        
        paint.setStrokeWidth(6 * unit);
        
        canvas.drawArc(arcRect, 170.5f + i, .5f, false, paint);
        
      }
      // The two end ticks also get a long bar from r/2 − 2·unit to r − 2·unit, because the stroke
      // is r/2 wide and centred at 3r/4 − 2·unit.
      if(i == 0 || i == 80)
      {
        int shrink = (3 * radius / 4 - 2 * unit);
        arcRect.set(centerX - shrink, centerY - shrink, centerX + shrink,
            centerY + shrink);
        
        paint.setStrokeWidth(radius / 2);
        canvas.drawArc(arcRect, 170.5f + i, .5f, false, paint);
      }
      
    }
    
    // "#80" makes the level arc about half transparent. This needs a six-digit colour hex.
    paint.setColor(Color.parseColor("#80" + colorHex));
    paint.setStrokeWidth(3 * unit);
    
    // A 3·unit stroke centred 1.5 units inside the rim covers the band just inside it.
    radius = radius - 3 * unit / 2;
    
    arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY
        + radius);
    
    // Brightness of 25 or less draws a zero sweep, so very low levels show no bar.
    if(brightness <= 25)
    {
      canvas.drawArc(arcRect, 170.5f, 0f, false, paint);
    }
    else
    {
      canvas.drawArc(arcRect, 170.5f, sweepAngle, false, paint);
      
    }
    
    paint.setColor(Color.parseColor('#' + colorHex));
    
    textPaint.setTextSize(2 * unit);
    // The title radius is four fifths of the level radius, e.g. 295 becomes 236.
    radius = radius - radius / 5;
    
    arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY
        + radius);
    
    path.reset();
    path.addArc(arcRect, 191, 40f);
    
    canvas.drawTextOnPath(title, path, 0, -unit, textPaint);
    
  }
  
}
