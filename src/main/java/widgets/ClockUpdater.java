/*
 * Fills a ClockView's hour, minute and am/pm strings from the current time, then asks the view to
 * redraw. The owner's calendar is created on first use and reused after that.
 */
package widgets;

import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Updates the hour, minute and am/pm labels of a {@link ClockView}.
 */
public class ClockUpdater implements Runnable {
    
    /** The clock view to update. */
    public final ClockView    owner;
    
    public ClockUpdater(ClockView clockView) {
        this.owner = clockView;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        if (owner.calendar == null) {
            owner.calendar = Calendar.getInstance();
        }
        
        owner.calendar.setTimeInMillis(System.currentTimeMillis());
        
        // With the 24-hour setting, the hour uses 00–23 and amPm is empty. Otherwise the hour uses
        // 01–12 and amPm gets the marker from the "aa" pattern.
        if (DateFormat.is24HourFormat(owner.context)) {
            owner.hourPattern = "HH";
            owner.amPm = "";
        } else {
            owner.hourPattern = "hh";
            owner.amPm = (String) DateFormat.format("aa", owner.calendar);
        }
        
        owner.hour = (String) DateFormat.format(owner.hourPattern, owner.calendar);
        owner.minute = (String) DateFormat.format("mm", owner.calendar);
        
        owner.invalidate();
    }
}
