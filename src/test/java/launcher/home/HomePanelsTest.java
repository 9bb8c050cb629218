/*
 * Exercises the home page's panels, dock and shortcut, with four fake apps put into the shadow
 * package manager before the launcher is built. Each fake app has a launcher activity plus one
 * filter for dialling, messaging, web or image capture. The test waits until the four dock icons
 * appear, then switches the weather and music panels through their buttons and opens settings from
 * each. It launches the camera from the dock, starts system settings from the shortcut, and
 * finally builds a short dock by hand.
 */
package launcher.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.core.AppState;
import app.settings.ThemeSettingsScreen;
import app.shortcut.ShortcutView;
import widgets.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class HomePanelsTest {

    @Before
    public void installDockApps() {
        // Nulled so that no app list left in the static field by another test is in place when the
        // launcher starts.
        AppState.appEntries = null;
        install("com.example.dialer", new IntentFilter(Intent.ACTION_DIAL));
        IntentFilter messaging = new IntentFilter(Intent.ACTION_MAIN);
        messaging.addCategory(Intent.CATEGORY_APP_MESSAGING);
        install("com.example.messages", messaging);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("http");
        install("com.example.browser", browser);
        install("com.example.camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Test
    public void panelsSettingsDockAndShortcutAct() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreen home = Launcher.homeScreen;
        List<AppIconView> dock = new ArrayList<>();
        // Dock icons arrive asynchronously. The loop rescans rootLayout up to 100 times at 20 ms,
        // about 2 s, and stops once it finds four AppIconView children. dock is cleared on each
        // pass so icons found earlier are not counted twice.
        for (int i = 0; i < 100 && dock.size() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            dock.clear();
            for (int c = 0; c < home.rootLayout.getChildCount(); c++) {
                if (home.rootLayout.getChildAt(c) instanceof AppIconView) {
                    dock.add((AppIconView) home.rootLayout.getChildAt(c));
                }
            }
        }

        // The weather button carries the theme colour, and the all-songs text its side margins.
        assertEquals(AppState.pagerState.themeColor, home.weatherButton.colorHex);
        View allSongsText = ((ViewGroup) home.config.musicPlayer.getSongsListButtonView().getChildAt(0)).getChildAt(0);
        assertTrue(((RelativeLayout.LayoutParams) allSongsText.getLayoutParams()).leftMargin > 0);

        // The chosen panel is stored under LAYOUT_VISIBLE. Weather shows weatherLayout and hides
        // homeLayout.
        home.weatherButton.performClick();
        assertEquals("weather", home.prefs.getString("LAYOUT_VISIBLE", "home"));
        assertEquals(View.VISIBLE, home.weatherLayout.getVisibility());
        assertEquals(View.GONE, home.homeLayout.getVisibility());
        settingsButton(home.weatherLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From the weather panel, settings opens ThemeSettingsScreen in pageContainer, and the
        // back press that follows closes it.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(launcher.pageContainer.getId()) instanceof ThemeSettingsScreen);
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        home.musicButton.performClick();
        assertEquals("music", home.prefs.getString("LAYOUT_VISIBLE", "home"));
        assertEquals(View.VISIBLE, home.musicLayout.getVisibility());
        assertEquals(View.GONE, home.weatherLayout.getVisibility());
        // A second click on the music button returns to the home panel.
        home.musicButton.performClick();
        assertEquals(View.VISIBLE, home.homeLayout.getVisibility());
        // On the home panel, settings instead opens the dialog layout holding the launcher menu.
        // This is checked through settingsLabel's grandparent.
        settingsButton(home.homeLayout).performClick();
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        assertSame(AppState.dialogLayout, launcher.settingsLabel.getParent().getParent());

        // Fails here if the polling loop timed out with fewer icons.
        assertEquals(4, dock.size());
        // Index 3 is the fourth icon in child order, which is expected to start the app installed
        // with ACTION_IMAGE_CAPTURE.
        dock.get(3).performClick();
        assertEquals("com.example.camera", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        // Every ShortcutView found is clicked, and the next started activity must be the system
        // settings screen.
        for (int c = 0; c < home.rootLayout.getChildCount(); c++) {
            if (home.rootLayout.getChildAt(c) instanceof ShortcutView) {
                home.rootLayout.getChildAt(c).performClick();
            }
        }
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // With fewer than four apps the dock still builds, one icon per app.
        int views = home.rootLayout.getChildCount();
        // subList needs appEntries to hold at least two entries. Each entry passed is expected to
        // add exactly one child.
        home.addDockIcons(AppState.appEntries.subList(0, 2));
        assertEquals(views + 2, home.rootLayout.getChildCount());
    }

    /** The settings button is the last view each panel adds. */
    private static View settingsButton(RelativeLayout panel) {
        // Relies on child order: an empty panel would give index -1.
        return panel.getChildAt(panel.getChildCount() - 1);
    }

    /** An app with a launcher activity that also handles the given filter. */
    private static void install(String packageName, IntentFilter filter) {
        // Works on the application's package manager shadow, the one reached through the
        // application context.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent leaves an existing activity in place, but both filters below are
        // added every time.
        pm.addActivityIfNotPresent(main);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        // MAIN with LAUNCHER makes the package a launchable app, and the second filter decides
        // which dock role it answers.
        pm.addIntentFilterForActivity(main, launch);
        pm.addIntentFilterForActivity(main, filter);
    }
}
