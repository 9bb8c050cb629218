/*
 * Holds the launcher's widget and icon views and refreshes them on request. The constructor starts
 * a worker running ThemeRefreshTask, which loads icons and polls waitForIcons until other code
 * assigns iconItems. It then restyles those icons and calls onLoadedCallback on the main thread.
 * Each widget field is typed as a listener interface but cast to one concrete view class in its
 * method, so only that class may be stored there.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.font.TypefaceTarget;
import battery.BatteryListener;
import brightness.BrightnessListener;
import app.clock.ClockThemeListener;
import app.controller.NotesController;
import com.lw.modishlauncher2.customkeyboard.ColorFilters;
import icons.IconView;
import gauges.GaugeListener;
import styling.TextStyleTarget;
import textwidgets.TextWidget;
import toggles.ToggleListener;
import widgets.BatteryUpdater;
import widgets.BatteryView;
import widgets.CalendarWidget;
import widgets.ClockUpdater;
import widgets.ClockView;
import widgets.AppsWidget;
import widgets.StorageGauge;
import widgets.StorageRefresher;

public class LauncherLoader {

    public List<TypefaceTarget> typefaceTargets;
    public ToggleListener togglesWidget;
    public GaugeListener storageGauge;
    public BrightnessListener brightnessWidget;
    public ClockThemeListener clockWidget;
    public BatteryListener batteryWidget;
    public TextWidget calendarWidget;
    public List<TextStyleTarget> textStyleTargets;
    public NotesController onLoadedCallback;

    public List<IconView> iconItems;

    /**
     * Sleeps before checking, so even an already set iconItems costs 100 ms. Otherwise it recurses
     * until attempt reaches 300, for up to 301 sleeps or about 30 s, and then returns whether or
     * not iconItems was assigned.
     */
    public final void waitForIcons(int attempt) {
        SystemClock.sleep(100);
        if (iconItems == null && attempt < 300) {
            waitForIcons(attempt + 1);
        }
    }

    /**
     * The thread starts inside the constructor, so it may run before the caller assigns iconItems
     * or onLoadedCallback. Polling covers iconItems, and onLoadedCallback is read only in the
     * later main-thread step.
     */
    public LauncherLoader() {

        Runnable task = new ThemeRefreshTask(this);
        new Thread(task).start();
    }

    /**
     * Creates the list on first use; the same view can be added more than once.
     */
    public void addTextStyleTarget(TextStyleTarget targetView) {
        if (textStyleTargets == null) {
            textStyleTargets = new ArrayList<>();
        }
        textStyleTargets.add(targetView);
    }

    public void updateAirplaneIcon(boolean applyOnly) {
        if (togglesWidget != null) {
            // togglesWidget must be an AppsWidget, or this cast throws.
            AppsWidget toggleView = (AppsWidget) togglesWidget;
            // The tint follows the live airplane mode setting read from the view's context, not
            // the method argument.
            if (ViewUtils.isAirplaneModeOn(toggleView.context)) {
                // With airplane mode on, the icon is tinted with the toggle's color code.
                // Otherwise it is tinted white.
                toggleView.airplaneIcon.setColorFilter(ColorFilters.parseColor(new StringBuilder("#"), toggleView.colorCode), PorterDuff.Mode.SRC_ATOP);
            } else {
                toggleView.airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            toggleView.invalidate();
        }
    }

    public void refreshBattery() {
        if (batteryWidget != null) {
            BatteryView batteryView = (BatteryView) batteryWidget;
            // new Handler() binds to the calling thread's Looper, so the battery, clock and
            // storage refreshes must be called on a thread that has one; each posts its updater
            // 350 ms later.
            new Handler().postDelayed(new BatteryUpdater(batteryView), 350);
        }
    }


    /**
     * Unlike the airplane and wifi icons, the Bluetooth tint follows the passed flag instead of
     * querying device state.
     */
    public void setBluetoothTint(boolean value) {
        if (togglesWidget != null) {
            AppsWidget toggleView = (AppsWidget) togglesWidget;
            if (value) {
                toggleView.bluetoothIcon.setColorFilter(ColorFilters.parseColor(new StringBuilder("#"), toggleView.colorCode), toggleView.filterMode);
            } else {
                toggleView.bluetoothIcon.setColorFilter(Color.WHITE, toggleView.filterMode);
            }
            toggleView.invalidate();
        }
    }

    public void refreshClock() {
        if (clockWidget != null) {
            ClockView clockView = (ClockView) clockWidget;
            new Handler().postDelayed(new ClockUpdater(clockView), 350);
        }
    }

    public void refreshCalendar() {
        if (calendarWidget != null) {
            CalendarWidget calendar = (CalendarWidget) calendarWidget;
            calendar.scheduleRefresh();
        }
    }

    public void refreshStorage() {
        if (storageGauge != null) {
            StorageGauge storageWidget = (StorageGauge) storageGauge;
            new Handler().postDelayed(new StorageRefresher(storageWidget), 350);
        }
    }

    public void refreshAll() {
        if (typefaceTargets != null) {
            for (TypefaceTarget target : typefaceTargets) {
                target.update();
            }
        }
    }

    public void updateWifiIcon(boolean value) {
        if (togglesWidget != null) {
            AppsWidget toggleView = (AppsWidget) togglesWidget;
            if (ViewUtils.isWifiEnabled(toggleView.context)) {
                toggleView.wifiIcon.setColorFilter(ColorFilters.parseColor(new StringBuilder("#"), toggleView.colorCode), toggleView.filterMode);
            } else {
                toggleView.wifiIcon.setColorFilter(Color.WHITE, toggleView.filterMode);
            }
            toggleView.invalidate();
        }
    }
}
