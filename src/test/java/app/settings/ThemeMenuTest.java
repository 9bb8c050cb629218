/*
 * Exercises the launcher menu that opens on a long press of the clock widget, together with its
 * three items. Theme colour goes through a colour picker dialog, wallpaper steps to the next
 * number, and settings leads to ThemeSettingsScreen and then LanguageFragment. Native graphics
 * mode is on, so widgets and wallpaper views draw real pixels into bitmaps the test can read.
 * Accepting a colour rebuilds the Launcher, so every step after it uses Launcher.instance rather
 * than the first activity. The public findList and idle helpers are also used by
 * LanguageScreenTest.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.core.AppState;
import app.core.Prefs;
import app.language.LanguageFragment;
import app.support.ImageCropUtils;
import widgets.BatteryView;
import widgets.CalendarWidget;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeMenuTest {

    @Test
    public void menuThemeColourWallpaperAndSettings() throws Exception {
        // The terms flag is cleared first so dialogLayout is free for the menu.
        new Prefs(RuntimeEnvironment.getApplication()).putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();

        // A long press on the clock opens the menu with its three items.
        View clock = (View) Launcher.loader.clockWidget;
        // Only ACTION_DOWN is sent, and a second of looper time lets the long-press timeout fire
        // with no ACTION_UP to cancel it.
        clock.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        assertTrue(launcher.themeColorLabel.isShown() && launcher.wallpaperLabel.isShown() && launcher.settingsLabel.isShown());
        // Back or a tap outside closes it.
        launcher.onBackPressed();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        openMenu();
        // A click on dialogLayout's first child plays the part of the tap outside.
        AppState.dialogLayout.getChildAt(0).performClick();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());

        // Theme colour: the picker; the top of the hue strip on the stored 00FF00 gives red.
        AlertDialog picker = openPicker(launcher);
        pickTopHue(picker);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rebuild does not finish within the click, so the loop polls up to 100 times with a
        // 10 ms sleep and an idle, about one second at most, until Launcher.instance changes.
        for (int i = 0; i < 100 && Launcher.instance == launcher; i++) {
            Thread.sleep(10);
            idle();
        }
        // The Launcher is built again, and the widgets that keep their own colour draw in red.
        launcher = Launcher.instance;
        assertEquals("FF0000", launcher.prefs.getThemeColor());
        BatteryView battery = (BatteryView) Launcher.loader.batteryWidget;
        // onDraw is called straight onto a 200 by 200 bitmap so that the paint holds the colour
        // used at draw time.
        battery.onDraw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // Masking with 0xFFFFFF drops the alpha byte, so only red, green and blue are compared.
        assertEquals(0xFF0000, battery.paint.getColor() & 0xFFFFFF);
        assertEquals("FF0000", ((CalendarWidget) Launcher.loader.calendarWidget).colorHex);
        // Cancel leaves it.
        launcher.prefs.putString(R.string.pref_key__theme_color, "0000FF");
        picker = openPicker(launcher);
        pickTopHue(picker);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0000FF", launcher.prefs.getThemeColor());
        assertSame(battery, Launcher.loader.batteryWidget);
        assertEquals("FF0000", battery.colorHex);

        // Wallpaper: 4 -> 5, and the view behind the pager is createWallpaperView's view for 5.
        launcher.prefs.setWallpaperNumber(4);
        openMenu();
        launcher.wallpaperLabel.performClick();
        assertEquals(5, launcher.prefs.getInt(R.string.pref_key__wallpaper_number, 0));
        assertSame(launcher.rootView, launcher.wallpaperView.getParent());
        // Index 0 in rootView is the first child, drawn beneath the rest.
        assertEquals(0, launcher.rootView.indexOfChild(launcher.wallpaperView));
        // A fresh view is built for number 5 and only its class is compared with the one
        // installed.
        assertEquals(ImageCropUtils.createWallpaperView(5, launcher, 100, 100, "00FF00", -1, false).getClass(), launcher.wallpaperView.getClass());
        // Numbers 61 and 20 are drawn at 300 by 500 and must paint at least one sampled pixel that
        // is not black.
        assertTrue(draws(ImageCropUtils.createWallpaperView(61, launcher, 300, 500, "00FF00", -1, false)));
        assertTrue(draws(ImageCropUtils.createWallpaperView(20, launcher, 300, 500, "00FF00", -1, false)));

        // Settings opens ThemeSettingsScreen, its language entry LanguageFragment; back closes them.
        openMenu();
        launcher.settingsLabel.performClick();
        idle();
        assertTrue(launcher.currentScreen() instanceof ThemeSettingsScreen);
        ListView list = findList(launcher.currentScreen().getView());
        // Position 2 of the settings list opens LanguageFragment, the same entry
        // LanguageScreenTest uses.
        list.performItemClick(null, 2, 2);
        idle();
        assertTrue(launcher.currentScreen() instanceof LanguageFragment);
        launcher.onBackPressed();
        idle();
        assertTrue(launcher.currentScreen() instanceof ThemeSettingsScreen);
        launcher.onBackPressed();
        idle();
        // Two backs unwind the two screens in order and leave no screen in pageContainer.
        assertEquals(0, launcher.pageContainer.getChildCount());
    }

    /** Opens the launcher menu again (its items close it). */
    private static void openMenu() {
        // handleLongPress is static, so the menu opens with no new touch on the clock.
        Launcher.handleLongPress();
        idle();
    }

    private static AlertDialog openPicker(Launcher launcher) {
        openMenu();
        launcher.themeColorLabel.performClick();
        idle();
        // getLatestAlertDialog returns the AlertDialog shown last, here the picker the colour item
        // just opened.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    private static void pickTopHue(AlertDialog picker) {
        View hue = picker.findViewById(R.id.ambilwarna_viewHue);
        // The touch at x 5, y 0 hits the top edge of the strip; the height check makes sure the
        // strip has been laid out so the touch lands inside it.
        assertNotEquals(0, hue.getMeasuredHeight());
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
    }

    /**
     * Lays the view out at 300 by 500, draws it into an ARGB bitmap and samples every third pixel
     * each way. Any pixel with non-zero RGB returns true, so an all-black or all-transparent
     * drawing returns false.
     */
    private static boolean draws(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 500);
        Bitmap bitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < 300; x += 3) {
            for (int y = 0; y < 500; y += 3) {
                if ((bitmap.getPixel(x, y) & 0x00FFFFFF) != 0) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first ListView, counting the view itself, or null when
     * the tree holds none.
     */
    public static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /**
     * Runs only the tasks already due on the main looper and does not move the clock, so delayed
     * work such as a long press needs idleFor.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
