package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.Prefs;
import app.core.ViewUtils;
import app.settings.ThemeSettingsScreen;
import launcher.home.HomeScreen;
import widgets.CalendarWidget;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {

    @Test
    public void choosingFrenchStoresItAndRewritesTheLabels() {
        new Prefs(RuntimeEnvironment.getApplication()).putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        // The clock takes its time on a time tick.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewUtils.openScreen(launcher, new ThemeSettingsScreen());
        idle();
        findList(launcher.currentScreen().getView()).performItemClick(null, 2, 2);
        idle();
        LanguageFragment screen = (LanguageFragment) launcher.currentScreen();
        ListView list = findList(screen.getView());
        assertEquals(42, list.getAdapter().getCount());

        list.performItemClick(null, 10, 10);
        idle();
        assertEquals("français (French)", launcher.prefs.getString(R.string.pref_key__language_name, null));
        assertEquals("fr", launcher.prefs.getString(R.string.pref_key__language_code, null));
        assertEquals("fr", launcher.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Langue définie", ShadowToast.getTextOfLatestToast());
        assertFrench(Launcher.instance);

        // After the activity is recreated the labels are still French.
        controller.recreate();
        idle();
        assertFrench(Launcher.instance);

        // The back arrow closes the screen.
        ViewUtils.openScreen(Launcher.instance, new LanguageFragment());
        idle();
        ViewGroup topBar = (ViewGroup) ((ViewGroup) ((ViewGroup) Launcher.instance.currentScreen().getView()).getChildAt(0)).getChildAt(0);
        ((ImageView) topBar.getChildAt(0)).performClick();
        idle();
        assertEquals(0, Launcher.instance.pageContainer.getChildCount());
    }

    private static void assertFrench(Launcher launcher) {
        assertEquals("Couleur du thème", launcher.themeColorLabel.getText().toString());
        assertEquals("Fond d'écran", launcher.wallpaperLabel.getText().toString());
        assertEquals("Paramètres", launcher.settingsLabel.getText().toString());
        CalendarWidget calendar = (CalendarWidget) Launcher.loader.adapterListener;
        assertEquals("Dim", calendar.sunLabel);
        assertEquals("Titre", ((HomeScreen) Launcher.homeScreen).searchInput.getHint().toString());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
