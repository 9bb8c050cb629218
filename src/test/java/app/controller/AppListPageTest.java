/*
 * Runs the whole launcher under Robolectric with a faked package manager and checks the app list
 * page from end to end. It covers alphabetical listing, search filtering, launching and the
 * recent-apps row, package added and removed broadcasts, and getting back to the pages after a
 * long-press menu opened in a folder. The steps share one launcher, so each assertion depends on
 * the state the earlier steps left.
 */
package app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lw.modishlauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppState;
import app.db.AppRepository;
import widgets.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class AppListPageTest {
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void listsSearchesLaunchesAndFollowsPackageChanges() {
        install("com.example.gamma", "Gamma");
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idling the main looper runs posted work, such as loading the apps, before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Switches straight to page 3 without animation; the rest of the test works on that page.
        AppState.pagerState.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NotesController page = Launcher.loader.onLoadedCallback;
        // Installed as gamma, alpha, beta, yet listed in label order.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), labels(page.appGrid));

        // Only Beta contains "et", so typing it starts a search and narrows the grid; closeSearch
        // later restores the full list.
        page.searchField.setText("et");
        assertTrue(AppState.isSearching);
        assertEquals(Arrays.asList("Beta"), labels(page.appGrid));
        page.closeSearch();
        assertFalse(AppState.isSearching);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), labels(page.appGrid));

        // Cells follow label order, so child 2 is Gamma and child 1 is Beta.
        page.appGrid.getChildAt(2).performClick();
        assertEquals("com.example.gamma", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        page.appGrid.getChildAt(1).performClick();
        assertEquals("com.example.beta", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // The most recently launched app comes first in the recent row.
        assertEquals(Arrays.asList("Beta", "Gamma"), labels(page.recentAppsRow));
        // The recent cells show inside their row, on the screen.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            View cell = page.recentAppsRow.getChildAt(i);
            assertTrue(cell.getTop() >= 0 && cell.getBottom() <= page.recentAppsRow.getHeight() && cell.getHeight() > 0);
            assertTrue(cell.getGlobalVisibleRect(new Rect()));
        }

        install("com.example.delta", "Delta");
        // The new package appears only once the added broadcast is handled, and it is placed in
        // label order.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.delta")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Alpha", "Beta", "Delta", "Gamma"), labels(page.appGrid));

        // Both the activity and the package are removed before the broadcast, so the reload no
        // longer finds Beta, and it also leaves the recent row.
        shadowOf(packageManager).removeActivity(new ComponentName("com.example.beta", "com.example.beta.Main"));
        shadowOf(packageManager).removePackage("com.example.beta");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.beta")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Alpha", "Delta", "Gamma"), labels(page.appGrid));
        assertEquals(Arrays.asList("Gamma"), labels(page.recentAppsRow));

        // A long press on an app in an open folder leaves the pages reachable once the menu closes.
        SQLiteDatabase db = AppRepository.getInstance().db;
        // A folder row and one item in it are written straight into the database, and then
        // loadApps rebuilds the grid from it.
        db.execSQL("insert into TAB_APPS (APPS_SEQ, LABEL, TYPE) values (1, 'Tools', 'FOLDER')");
        db.execSQL("insert into TAB_FOLDER_ITEMS (APPS_SEQ, LABEL, CLASS_NAME, PACKAGE_NAME, TYPE) values (1, 'Alpha', 'com.example.alpha.Main', 'com.example.alpha', 'APP')");
        page.loadApps();
        // Runs twice so the menu is closed both ways: first by clicking the dialog's first child,
        // then with the back key.
        for (int close = 0; close < 2; close++) {
            page.appGrid.getChildAt(0).performClick();
            // Opening the folder must hide the pager.
            assertEquals(View.GONE, AppState.pagerState.viewPager.getVisibility());
            ((ViewGroup) AppState.dialogLayout.getChildAt(1)).getChildAt(0).performLongClick();
            assertTrue(launcher.themeColorLabel.isShown());
            if (close == 0) {
                AppState.dialogLayout.getChildAt(0).performClick();
            } else {
                launcher.onBackPressed();
            }
            // Either way, the dialog is gone and the pager is back, still on page 3.
            assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
            assertEquals(View.VISIBLE, AppState.pagerState.viewPager.getVisibility());
            assertEquals(3, AppState.pagerState.viewPager.getCurrentItem());
        }
    }

    /**
     * Registers a launchable activity with a plain label and a MAIN/LAUNCHER filter, so the
     * launcher lists it.
     */
    private void install(String packageName, String label) {
        ShadowPackageManager shadow = shadowOf(packageManager);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadow.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadow.addIntentFilterForActivity(component, filter);
    }

    /**
     * Every child must be an AppIconView, or the cast fails.
     */
    private static List<String> labels(ViewGroup cells) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            labels.add(((AppIconView) cells.getChildAt(i)).label);
        }
        return labels;
    }
}
