/*
 * Builds a Launcher against a shadowed system whose state setUp fixes, then reaches the widgets
 * through Launcher.loader. The test checks their fields and how these change after broadcasts,
 * settings or prefs change. Before the activity is created, setUp pins the time zone to GMT-12 and
 * 24-hour time, and sets battery 37% charging, brightness 200, Wi-Fi on, airplane mode off, a
 * 1000-block data partition and 25 °C. tearDown restores the zone. Widgets read changes only after
 * idle moves the clock 400 ms, so every change is followed by send or idle. Drawing to bitmaps
 * exercises the draw paths and fills fields set during drawing.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import app.core.AppState;
import app.core.LauncherLoader;
import app.core.Prefs;
import app.core.ViewUtils;
import app.font.TypefaceTarget;
import app.settings.ThemeSettingsScreen;

/**
 * The home widgets on the Launcher's home page show the shadowed system's state and follow it
 * through the Launcher's broadcast receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * The default zone is saved because TimeZone.setDefault is JVM-wide; tearDown puts it back so
     * other tests see the usual zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<Launcher> controller;
    private Launcher launcher;
    private LauncherLoader loader;

    @Before
    public void setUp() {
        // With GMT+14 used later, the two zones are 26 hours apart, so the local date always
        // differs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        ShadowSettings.set24HourTimeFormat(true);
        app.sendStickyBroadcast(battery(37, BatteryManager.BATTERY_STATUS_CHARGING));
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0);
        // The arguments are 1000 blocks in all, 400 free and 250 available, with ShadowStatFs's
        // 4096-byte blocks. Used is 1000 − 250 = 750 blocks, and free shows 250 × 4096 = 1,024,000
        // bytes, that is "1000.0 KB".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 250);
        Prefs prefs = new Prefs(app);
        // Written before the Launcher is built, so the dial's first reading is 25 °C.
        prefs.putInt(R.string.pref_key__temp_current, 25);
        prefs.putString(R.string.pref_key__temp_unit, "C");
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        loader = Launcher.loader;
        idle();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void clockCalendarAndBatteryFollowTheirBroadcasts() {
        ClockView clock = (ClockView) loader.clockWidget;
        assertEquals(format("HH"), clock.hour);
        assertEquals(format("mm"), clock.minute);
        // In 24-hour mode there is no AM/PM text.
        assertEquals("", clock.amPm);
        ShadowSettings.set24HourTimeFormat(false);
        // A TIME_TICK makes the clock re-read the 12-hour setting, so the hour follows "hh" and
        // amPm follows "a".
        send(new Intent(Intent.ACTION_TIME_TICK));
        assertEquals(format("hh"), clock.hour);
        assertEquals(new SimpleDateFormat("a", Locale.getDefault()).format(new Date()), clock.amPm);

        CalendarWidget calendar = (CalendarWidget) loader.calendarWidget;
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date()), calendar.monthName);
        assertEquals(app.getString(R.string.sun), calendar.sunLabel);
        assertEquals(app.getString(R.string.sat), calendar.satLabel);
        draw(calendar);
        // todayDate is checked only after a draw.
        assertEquals(format("d"), calendar.todayDate);
        String before = calendar.todayDate;
        // GMT+14 is always a day ahead of GMT-12.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        send(new Intent(Intent.ACTION_DATE_CHANGED));
        draw(calendar);
        assertEquals(format("d"), calendar.todayDate);
        assertNotEquals(before, calendar.todayDate);

        BatteryView battery = (BatteryView) loader.batteryWidget;
        // Level 37 on a scale of 100 reads as 37.
        assertEquals(37f, battery.level, 0f);
        assertSame(battery.chargingIcon, battery.icon);
        // A new sticky broadcast replaces the earlier one, and the icon swaps to the discharging
        // one.
        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle();
        assertEquals(80f, battery.level, 0f);
        assertSame(battery.dischargingIcon, battery.icon);
        draw(battery);
    }

    @Test
    public void togglesBrightnessStorageAndTemperatureFollowTheSystem() {
        AppsWidget toggles = (AppsWidget) loader.togglesWidget;
        // colorCode holds hex digits without "#". Toggles that are on are tinted with this colour,
        // and toggles that are off are tinted white, both in SRC_ATOP mode.
        int theme = Color.parseColor("#" + toggles.colorCode);
        assertTint(theme, toggles.wifiIcon);
        assertTint(Color.WHITE, toggles.airplaneIcon);
        assertTint(Color.WHITE, toggles.bluetoothIcon);
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // Bluetooth's state comes from this broadcast's extra alone.
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTint(theme, toggles.airplaneIcon);
        assertTint(Color.WHITE, toggles.wifiIcon);
        assertTint(theme, toggles.bluetoothIcon);
        draw(toggles);

        BrightnessView brightness = (BrightnessView) loader.brightnessWidget;
        assertEquals(200f, brightness.brightness, 0f);
        // 200 of 255 maps onto an 80° arc: 200 / 255 × 80 ≈ 62.75°.
        assertEquals(200 / 255f * 80f, brightness.sweepAngle, 0.01f);
        // Child 0 raises brightness by 25 to 225. The value goes into both the system setting and
        // the window, where 225 / 255 ≈ 0.882. Child 1 lowers it back to 200.
        brightness.getChildAt(0).performClick();
        idle();
        assertEquals(225, ViewUtils.getScreenBrightness(app));
        assertEquals(225 / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(225f, brightness.brightness, 0f);
        brightness.getChildAt(1).performClick();
        idle();
        assertEquals(200f, brightness.brightness, 0f);
        draw(brightness);

        StorageGauge storage = (StorageGauge) loader.storageGauge;
        assertEquals(ViewUtils.formatSize(750 * 4096L), storage.usedText);
        assertEquals("1000.0 KB", storage.freeText);
        TemperatureDial dial = lastDial();
        assertEquals("25°C", dial.temperatureText);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 100, 100);
        new Prefs(app).putString(R.string.pref_key__temp_unit, "F");
        // Pausing and resuming makes the storage gauge and the dial re-read. Used is now 1000 −
        // 100 = 900 blocks, with a sweep of 900 / 1000 × 51.5 = 46.35°, and 25 °C shows as 77 °F.
        controller.pause().resume();
        idle();
        assertEquals(ViewUtils.formatSize(900 * 4096L), storage.usedText);
        assertEquals(900 / 1000f * 51.5f, storage.sweepAngle, 0.01f);
        assertEquals("77°F", lastDial().temperatureText);
        draw(storage);
        draw(lastDial());
    }

    @Test
    public void calendarDrawsEveryDayOfASixRowMonth() {
        List<String> days = new ArrayList<>();
        // The anonymous subclass records each day string handed to drawCell. The strings are
        // trimmed so that padded ones still compare equal.
        CalendarWidget calendar = new CalendarWidget(launcher, 300, 300, "FF8800", null, launcher) {
            @Override
            public void drawCell(Canvas canvas, String day, int x, int y, Paint paint) {
                days.add(day.trim());
                super.drawCell(canvas, day, x, y, paint);
            }
        };
        // March 2025 starts on a Saturday, so its 31 days need more than five rows.
        Calendar march30 = Calendar.getInstance();
        march30.set(2025, Calendar.MARCH, 30, 12, 0);
        // today is set after construction, and the draws below lay out the month from it.
        calendar.today = march30.getTime();
        draw(calendar);
        // The list is cleared so that only the second draw's cells are counted.
        days.clear();
        draw(calendar);
        assertEquals("30", calendar.todayDate);
        // Every day from 1 to 31 must be drawn, the sixth row included.
        for (int day = 1; day <= 31; day++) {
            assertTrue(days.contains(String.valueOf(day)));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dialFillsABelowZeroReadingAlongTheLowerScale() {
        TemperatureDial dial = lastDial();
        // At 195° the fill is expected only for the -40 reading.
        Bitmap zero = drawReading(dial, 0);
        Bitmap frost = drawReading(dial, -40);
        // -40 °C ends at 187.5°, halfway down the lower scale from its zero at 205°.
        assertNotEquals(pixel(zero, dial, 195), pixel(frost, dial, 195));
        // Shown in Fahrenheit, -1 °C is 31 °F, on the upper scale from its zero at 224°.
        new Prefs(app).putString(R.string.pref_key__temp_unit, "F");
        Bitmap frostF = drawReading(dial, -40);
        Bitmap chillF = drawReading(dial, -1);
        assertNotEquals(pixel(frostF, dial, 228.5), pixel(chillF, dial, 228.5));
    }

    @Test
    public void tapsOpenTheirScreensAndALongPressTheMenu() throws Exception {
        ComponentName calendarApp = new ComponentName("com.android.calendar", "com.android.calendar.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calendarApp);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calendarApp, main);
        // Each action gets a resolve info under com.android.settings so that the widget's implicit
        // intent finds an activity to start.
        for (String action : new String[]{"android.intent.action.SHOW_ALARMS", Intent.ACTION_POWER_USAGE_SUMMARY, "android.settings.BLUETOOTH_SETTINGS"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            info.activityInfo.name = action;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }

        // (5, 5) is a point inside each widget's top-left corner.
        tap((View) loader.clockWidget, 5, 5);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());
        tap((View) loader.calendarWidget, 5, 5);
        assertEquals(calendarApp, shadowOf(launcher).getNextStartedActivity().getComponent());
        tap((View) loader.batteryWidget, 5, 5);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(launcher).getNextStartedActivity().getAction());
        AppsWidget toggles = (AppsWidget) loader.togglesWidget;
        // After a draw iconX, iconY hold the last icon drawn: bluetooth.
        draw(toggles);
        // The coordinates come from the draw just above.
        tap(toggles, toggles.iconX, toggles.iconY);
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        // Tapping the dial opens ThemeSettingsScreen in pageContainer.
        tap(lastDial(), 5, 5);
        idle();
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(launcher.pageContainer.getId()) instanceof ThemeSettingsScreen);

        // A press held past the long-press timeout opens the launcher menu.
        long now = SystemClock.uptimeMillis();
        ((View) loader.clockWidget).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Only DOWN is sent. Idling a full second passes the long-press timeout without any UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(AppState.dialogLayout, launcher.settingsLabel.getParent().getParent());
    }

    /**
     * With a scale of 100, the level is a percentage.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private Bitmap drawReading(TemperatureDial dial, int celsius) {
        // Writes the reading to prefs and calls update. The idle lets the widget's delayed read
        // run before drawing.
        new Prefs(app).putInt(R.string.pref_key__temp_current, celsius);
        dial.update();
        idle();
        Bitmap bitmap = Bitmap.createBitmap(dial.size, dial.height, Bitmap.Config.ARGB_8888);
        dial.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel on the dial's fill arc at the given angle. */
    private static int pixel(Bitmap bitmap, TemperatureDial dial, double degrees) {
        double angle = Math.toRadians(degrees);
        // Takes the point at centre + radius × (cos, sin). Screen y grows downward, so angles run
        // clockwise from three o'clock; 90° is straight below the centre.
        return bitmap.getPixel((int) (dial.centerX + dial.radius * Math.cos(angle)), (int) (dial.centerY + dial.radius * Math.sin(angle)));
    }

    /**
     * The last TypefaceTarget the loader registered is expected to be the dial; anything else
     * makes the cast throw.
     */
    private TemperatureDial lastDial() {
        List<TypefaceTarget> dials = loader.typefaceTargets;
        return (TemperatureDial) dials.get(dials.size() - 1);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    /** The widgets read the system 350 ms after a change. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void assertTint(int color, Drawable icon) {
        // PorterDuffColorFilter equality compares colour and mode.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    }

    private static void draw(View view) {
        // A 400 × 400 scratch bitmap, large enough for the widgets drawn here.
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart make a tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
