/*
 * Drives a Launcher through Robolectric and checks its pager, its back handling and its response
 * to a HOME intent, all read through the shared static AppState fields. Page building and screen
 * changes are posted to the main thread, so every step idles the main looper before asserting. The
 * single test runs in a fixed order: a walk over the pages, then two back presses, then a screen
 * opened over page 3 and dismissed by HOME. Each step starts from the pager position the step
 * before it left.
 */
package com.lw.modishlauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.AppState;
import app.core.ViewUtils;
import app.settings.ThemeSettingsScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherTest {

    @Test
    public void startsOnHomeBuildsEveryPageBackClosesADialogFirstAndHomeReturns() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup().visible();
        Launcher launcher = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the page the launcher lands on after setup.
        assertEquals(2, AppState.pagerState.viewPager.getCurrentItem());
        for (int page = 0; page < 4; page++) {
            AppState.pagerState.viewPager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            // Only pages 0 to 2 are expected to carry a "pageN" tag. Page 3 is visited, which
            // leaves the pager on it, but it is not looked up by tag.
            if (page < 3) {
                assertNotNull("page " + page, launcher.rootView.findViewWithTag("page" + page));
            }
        }
        assertEquals(3, AppState.pagerState.viewPager.getCurrentItem());

        // A visible dialog layout holding a child is what the first back press must close. The
        // assertion after it shows the pager stays on 3, and only the second press moves it to 2.
        AppState.dialogLayout.addView(new TextView(launcher));
        AppState.dialogLayout.setVisibility(View.VISIBLE);
        launcher.onBackPressed();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        assertEquals(3, AppState.pagerState.viewPager.getCurrentItem());
        launcher.onBackPressed();
        assertEquals(2, AppState.pagerState.viewPager.getCurrentItem());

        // HOME while a screen is open over page 3 closes it and returns to the home page.
        AppState.pagerState.viewPager.setCurrentItem(3);
        ViewUtils.openScreen(launcher, new ThemeSettingsScreen());
        shadowOf(Looper.getMainLooper()).idle();
        // The opened screen is pageContainer's only child.
        assertEquals(1, launcher.pageContainer.getChildCount());
        // newIntent hands the HOME intent to the running activity, the way it reaches a launcher
        // that is already in front.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, launcher.pageContainer.getChildCount());
        assertEquals(2, AppState.pagerState.viewPager.getCurrentItem());
    }
}
