/*
 * Checks that the notes editor types through the in-app keyboard, and that picking a keyboard in
 * theme settings changes which keyboard view the next field gets. The test opens the notes panel
 * on page 0, focuses the title field and taps keys with synthetic touches at their centres. It
 * then opens ThemeSettingsScreen, picks the second keyboard from a dialog list and goes back to
 * focus the description field. State passes between these steps through static fields
 * (Launcher.homeScreen, AppState.pagerState, ExtraButton's bitmap cache, Prefs.instance), so the
 * steps only work in this order.
 */
package com.lw.modishlauncher2.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;
import app.core.ExtraButton;
import app.core.Prefs;
import app.core.ViewUtils;
import app.settings.ThemeSettingsScreen;
import launcher.home.HomeScreen;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardTest {

    @Test
    public void notesFieldsTypeOnTheChosenInAppKeyboard() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        AppState.pagerState.viewPager.setCurrentItem(0);
        idle();
        HomeScreen home = Launcher.homeScreen;
        AppState.pagerState.notesLayout.getAddNoteStartButtonBV().performClick();

        home.titleInput.requestFocus();
        CustomKeyboard keyboard = home.keyboard;
        assertTrue(keyboard.keyboardView instanceof CustomKeyboardView1);
        assertEquals(View.VISIBLE, keyboard.keyboardView.getVisibility());
        // Pressing "space" then "del" still leaves "hi": the space is typed and then removed, so
        // the assertion covers deletion too.
        for (String label : new String[]{"h", "i", "space", "del"}) {
            press(keyboard, label);
        }
        assertEquals("hi", home.titleInput.getText().toString());
        // The done key types nothing and hides the keyboard view.
        press(keyboard, "done");
        assertEquals(View.GONE, keyboard.keyboardView.getVisibility());

        ViewUtils.openScreen(launcher, new ThemeSettingsScreen());
        idle();
        ListView settings = findList(launcher.pageContainer, ListView.class);
        // Position 3 of the theme settings list is the row whose click opens the keyboard choice
        // dialog.
        settings.performItemClick(null, 3, 3);
        RecyclerView choice = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        String colour = AppState.pagerState.themeColor;
        // The previews reach ExtraButton's cache under "1_" and "2_" plus the theme colour. They
        // arrive asynchronously, so the loop waits up to 100 × 50 ms, about 5 s, idling each pass
        // so that posted results are delivered.
        for (int i = 0; i < 100 && (ExtraButton.getInstance().getBitmap("2_" + colour) == null || ExtraButton.getInstance().getBitmap("1_" + colour) == null); i++) {
            Thread.sleep(50);
            idle();
        }
        // Measures and lays out the list by hand so its first item views exist to inspect and
        // click.
        layout(choice);
        assertNotNull(((ImageView) choice.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) choice.getChildAt(1)).getDrawable());
        choice.getChildAt(1).performClick();
        // Child 1, the second item, stores keyboard number 2, so the numbers count from 1.
        assertEquals(2, Prefs.instance.getKeyboardNumber());

        // Back closes the settings screen before the home fields are used again.
        launcher.onBackPressed();
        idle();
        home.descriptionInput.requestFocus();
        assertTrue(keyboard.keyboardView instanceof CustomKeyboardView2);
        assertEquals(View.VISIBLE, keyboard.keyboardView.getVisibility());
    }

    /** Touches the key with this label, down and up at its centre. */
    private static void press(CustomKeyboard keyboard, String label) {
        // key.label is a CharSequence, hence contentEquals. A label shared by several keys presses
        // each of them.
        for (Keyboard.Key key : keyboard.keyboard.getKeys()) {
            if (label.contentEquals(key.label)) {
                long now = SystemClock.uptimeMillis();
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                keyboard.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The UP event is stamped 50 ms after DOWN, a short tap.
                keyboard.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Depth-first search that returns the first descendant of the given type, or null when there
     * is none; it accepts any View subtype.
     */
    private static <T extends View> T findList(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = findList((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Both specs are EXACTLY, so the view is forced to 1000 × 1500 px whatever it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1500);
    }

    private static void idle() {
        // Runs everything already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
