/*
 * Tests the two dialogs a Launcher start can show in the shared AppState.dialogLayout. The first
 * is the terms dialog: its links start ACTION_VIEW intents and its accept button clears a stored
 * flag. The second is the rate dialog, which follows a start count kept in prefs. Each start
 * builds a fresh Launcher and drains the main looper. Prefs written before or between starts are
 * read by the next Launcher. The click helper finds a dialog line by the text of a string
 * resource.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppState;
import app.core.Prefs;

@RunWith(RobolectricTestRunner.class)
public class TermsLinksTest {

    @Test
    public void termsDialogShowsAtFirstStartUntilAccepted() {
        Launcher launcher = start();
        // No prefs are set, so this is a first start and the terms dialog is up.
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        click(R.string.terms_eula);
        // getNextStartedActivity takes the intent the click just started, so each link is read
        // once, in order.
        Intent eula = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        assertEquals("https://www.vendor.example/EULA/", eula.getDataString());
        click(R.string.terms_privacy);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://vendor.example/privacy_policy.html", privacy.getDataString());
        click(R.string.terms_accept);
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        // Accepting both hides the dialog and clears the stored flag that the next start reads.
        assertFalse(launcher.prefs.isTermConditionDialogOpen());

        start();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
    }

    @Test
    public void rateDialogFollowsTheRaterRule() {
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        // With the count one below RATE_AFTER_STARTS and the terms already accepted, the start
        // below shows the rate dialog.
        prefs.setAdsCountValue(StartDialogs.RATE_AFTER_STARTS - 1);
        start();
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        click(R.string.rate_later);
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());

        // Later counts the starts again from zero.
        for (int i = 1; i < StartDialogs.RATE_AFTER_STARTS; i++) {
            start();
            assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        }
        Launcher launcher = start();
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        // Rate now opens the store page for this package and closes the dialog in the same click.
        click(R.string.rate_now);
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lw.modishlauncher2", store.getDataString());
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());

        // With the count set to RATE_AFTER_STARTS after Rate now was chosen, the next start stays
        // without the dialog.
        prefs.setAdsCountValue(StartDialogs.RATE_AFTER_STARTS);
        start();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
    }

    /**
     * Builds and sets up a new Launcher, then runs the queued main-looper tasks so that anything
     * posted during start is shown before the asserts.
     */
    private static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /** Clicks the line of the shown dialog that reads the given string. */
    private static void click(int resId) {
        // The dialog lines are the children of dialogLayout's first child, each cast to TextView.
        LinearLayout box = (LinearLayout) AppState.dialogLayout.getChildAt(0);
        String text = RuntimeEnvironment.getApplication().getString(resId);
        for (int i = 0; i < box.getChildCount(); i++) {
            // contentEquals compares straight against the CharSequence, so styled text matches
            // without a toString.
            if (text.contentEquals(((TextView) box.getChildAt(i)).getText())) {
                box.getChildAt(i).performClick();
                return;
            }
        }
        // Failing with the text named reports a missing line instead of letting the test go on.
        throw new AssertionError("no " + text + " in the dialog");
    }
}
