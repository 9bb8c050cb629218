/*
 * Refreshes a BatteryView's charge level and icon from the sticky battery-changed broadcast, then
 * asks the view to redraw. The level and scale extras become a percentage, which is written to
 * owner.level and owner.fraction. The status and plug extras choose between the owner's charging
 * and discharging icons. BatteryView's constructor posts one instance through a Handler, 350 ms
 * after construction.
 */
package widgets;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUpdater implements Runnable
{
  public final BatteryView owner;
  
  public BatteryUpdater(BatteryView owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    Context context = owner.context;
    // used when the battery level can't be read
    float percentage = 50.0f;
    if(context != null)
    {
      try
      {
        // Registering a null receiver subscribes to nothing; it returns the last sticky
        // battery-changed intent, or null when there is none.
        Intent levelStatus = context.registerReceiver(null, new IntentFilter(
            Intent.ACTION_BATTERY_CHANGED));
        if(levelStatus != null)
        {
          int batteryLevel = levelStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
          int batteryScale = levelStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
          if(batteryLevel != -1 && batteryScale != -1)
          {
            // The division is done in float before scaling, so level 7 and scale 8 give 87.5,
            // which is stored as 87 below.
            percentage = (float) batteryLevel / batteryScale * 100.0f;
          }
        }
      }
      catch(Exception e)
      {
        // keeps the fallback percentage
      }
    }
    // The cast truncates, so level always holds a whole percent, and fraction is that percent over
    // 100, e.g. 0.87.
    owner.level = (int) percentage;
    owner.fraction = owner.level / 100.0f;
    
    boolean chargingState = false;
    boolean pluggedState = false;
    
    Intent batteryStatus;
    
    int plugged = 0;
    int status = 0;
    
    batteryStatus = owner.context.registerReceiver(null, new IntentFilter(
        Intent.ACTION_BATTERY_CHANGED));
    
    status = (batteryStatus != null) ? batteryStatus.getIntExtra(
        BatteryManager.EXTRA_STATUS, -1) : 0;
    
    chargingState = status == BatteryManager.BATTERY_STATUS_CHARGING;
    
    plugged = batteryStatus != null ? batteryStatus.getIntExtra(
        BatteryManager.EXTRA_PLUGGED, -1) : 0;
    
    pluggedState = (plugged == BatteryManager.BATTERY_PLUGGED_AC)
        || (plugged == BatteryManager.BATTERY_PLUGGED_USB);
    
    // A plug value of AC or USB counts as charging even when the status extra reports otherwise.
    chargingState = chargingState || pluggedState;
    
    if(chargingState) owner.icon = owner.chargingIcon;
    else owner.icon = owner.dischargingIcon;
    
    owner.invalidate();
    
  }
  
}
