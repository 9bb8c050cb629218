/*
 * Drives a full Launcher through the language choice. It opens the theme settings list and picks
 * its third entry to reach LanguageFragment. It then taps one of 42 languages and checks the
 * stored name and code, the resource locale, the toast and the translated labels. A second
 * Launcher, built under English qualifiers, must still show French. The last steps check that the
 * top bar's back arrow leaves pageContainer empty. The helpers findList and idle come from
 * ThemeMenuTest.
 */
package app.language;

import static app.settings.ThemeMenuTest.findList;
import static app.settings.ThemeMenuTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.Prefs;
import app.core.ViewUtils;
import app.settings.ThemeSettingsScreen;
import widgets.CalendarWidget;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {

    @Test
    public void choosingFrenchStoresItAndRewritesTheLabels() {
        // The terms flag is cleared before start so the first-start terms dialog does not cover
        // the screen.
        new Prefs(RuntimeEnvironment.getApplication()).putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The clock takes its time on a time tick.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling one second of looper time lets the tick broadcast be delivered and handled before
        // any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The live views, held before the choice reloads the Launcher.
        CalendarWidget calendar = (CalendarWidget) Launcher.loader.calendarWidget;
        EditText titleField = Launcher.homeScreen.titleInput;
        ViewUtils.openScreen(launcher, new ThemeSettingsScreen());
        idle();
        // Position 2 of the settings list is the language entry; the click passes no view, with
        // position and id both 2.
        findList(launcher.currentScreen().getView()).performItemClick(null, 2, 2);
        idle();
        LanguageFragment screen = (LanguageFragment) launcher.currentScreen();
        ListView list = findList(screen.getView());
        assertEquals(42, list.getAdapter().getCount());

        // Position 10 is French, as the stored name and code checked below show.
        list.performItemClick(null, 10, 10);
        idle();
        assertEquals("français (French)", launcher.prefs.getString(R.string.pref_key__language_name, null));
        assertEquals("fr", launcher.prefs.getString(R.string.pref_key__language_code, null));
        assertEquals("fr", launcher.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Langue définie", ShadowToast.getTextOfLatestToast());
        // The calendar and field captured before the choice are passed in, so the old instances
        // must carry the new labels too.
        assertFrench(launcher, calendar, titleField);

        // The next start, with the system in English, is still French.
        RuntimeEnvironment.setQualifiers("en");
        // The system locale is now English, so French labels on this start can only come from the
        // stored preference.
        Launcher next = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertFrench(next, (CalendarWidget) Launcher.loader.calendarWidget, Launcher.homeScreen.titleInput);

        // The back arrow closes the screen.
        ViewUtils.openScreen(next, new LanguageFragment());
        idle();
        // The arrow is found by position: the screen root's first child, its first child as the
        // top bar, then the bar's first child.
        ViewGroup topBar = (ViewGroup) ((ViewGroup) ((ViewGroup) next.currentScreen().getView()).getChildAt(0)).getChildAt(0);
        ((ImageView) topBar.getChildAt(0)).performClick();
        idle();
        // An empty pageContainer means the language screen was removed and no other screen is
        // stacked.
        assertEquals(0, next.pageContainer.getChildCount());
    }

    /**
     * Checks one label from each place the language reaches: the three menu labels, the calendar's
     * sunLabel and the title field's hint.
     */
    private static void assertFrench(Launcher launcher, CalendarWidget calendar, EditText titleField) {
        assertEquals("Couleur du thème", launcher.themeColorLabel.getText().toString());
        assertEquals("Fond d'écran", launcher.wallpaperLabel.getText().toString());
        assertEquals("Paramètres", launcher.settingsLabel.getText().toString());
        assertEquals("Dim", calendar.sunLabel);
        assertEquals("Titre", titleField.getHint().toString());
    }
}
