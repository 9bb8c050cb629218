package widgets;

import app.core.ViewUtils;

public class BrightnessUpdater implements Runnable
{
  /** The view that displays the brightness. */
  public final BrightnessView  owner;
  
  public BrightnessUpdater(BrightnessView brightnessView)
  {
    owner = brightnessView;
  }
  
  @Override
  public void run()
  {
    owner.brightness = ViewUtils.getScreenBrightness(owner.context);
    
    // brightness ranges from 0 to 255 and maps onto an 80 degree arc
    float fraction = owner.brightness / 255.0f;
    
    float arcAngle = 80f;
    
    // 255 gives the full 80°, and 128 gives about 40.2°.
    owner.sweepAngle = fraction * arcAngle;
    
    owner.invalidate();
  }
  
}
