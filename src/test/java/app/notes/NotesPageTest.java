/*
 * Takes the notes page through a full cycle in one Launcher. Notes are added from the start button
 * and from the heading button, and an empty description is refused with a toast. The stored notes
 * must survive an activity recreate. A note is edited by tapping its card and deleted through the
 * long-press Yes/No dialog. The page comes from AppState.pagerState after the pager moves to item
 * 0, and it is fetched again after recreate. Cards are read from a RecyclerView that the helpers
 * measure and lay out by hand, so findViewByPosition returns bound views.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core.AppState;

@RunWith(RobolectricTestRunner.class)
public class NotesPageTest {

    @Test
    public void notesAreAddedKeptEditedAndDeleted() {
        // The controller is kept so the same activity can be recreated later in the test.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        NotesLayout page = openNotesPage();
        // With no notes stored, the start button is what the page shows.
        assertEquals(View.VISIBLE, page.addNoteStartButtonBV.getVisibility());

        page.addNoteStartButtonBV.performClick();
        save(page, "Shopping", "milk");
        page.addNoteHeadingButtonBV.performClick();
        // A blank title is accepted; its card later reads No title.
        save(page, "", "call Ann");
        page.addNoteHeadingButtonBV.performClick();
        // A title with an empty description is refused with this toast, and the form is then
        // hidden by hand.
        save(page, "Nothing", "");
        assertEquals("Please write something", ShadowToast.getTextOfLatestToast());
        page.addNotesDialogBV.setVisibility(View.GONE);

        // recreate destroys and rebuilds the activity, so the two notes seen after it must come
        // from stored data, in the order they were added.
        controller.recreate();
        page = openNotesPage();
        assertEquals(View.VISIBLE, page.showNotesBV.getVisibility());
        assertCards(page, "Shopping", "milk", "No title", "call Ann");

        // Tapping a card opens the form filled with that note; saving replaces that note in place
        // rather than adding a third.
        card(page, 0).performClick();
        assertEquals(View.VISIBLE, page.addNotesDialogBV.getVisibility());
        assertEquals("milk", field(page.descriptionEditTextBV).getText().toString());
        save(page, "Shopping", "milk, bread");
        assertCards(page, "Shopping", "milk, bread", "No title", "call Ann");

        // A tap beside the delete box, on the other note, opens no form; "No" keeps both notes.
        card(page, 1).performLongClick();
        // A dispatched touch is used instead of performClick, so the event is hit-tested from the
        // root, where the dialog can take it.
        tapOnScreen(card(page, 0));
        assertEquals(View.GONE, page.addNotesDialogBV.getVisibility());
        tap(AppState.dialogLayout, "No");
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        assertCards(page, "Shopping", "milk, bread", "No title", "call Ann");
        card(page, 1).performLongClick();
        // Yes deletes the second note, which leaves Shopping at position 0 for the next long
        // press.
        tap(AppState.dialogLayout, "Yes");
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        card(page, 0).performLongClick();
        tap(AppState.dialogLayout, "Yes");
        assertEquals(0, list(page).getAdapter().getItemCount());
        // With the last note gone, the page falls back to the start button and hides the list.
        assertEquals(View.VISIBLE, page.addNoteStartButtonBV.getVisibility());
        assertEquals(View.GONE, page.showNotesBV.getVisibility());
    }

    private static NotesLayout openNotesPage() {
        shadowOf(Looper.getMainLooper()).idle();
        // Notes are pager item 0; the idle before the jump lets start work finish, and the idle
        // after lets the page switch settle.
        AppState.pagerState.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (NotesLayout) AppState.pagerState.notesLayout;
    }

    private static EditText field(RelativeLayout container) {
        // The EditText is the first child of the container's first child; the form layout must
        // keep that nesting.
        return (EditText) ((RelativeLayout) container.getChildAt(0)).getChildAt(0);
    }

    private static void save(NotesLayout page, String title, String description) {
        field(page.titleEditTextBV).setText(title);
        field(page.descriptionEditTextBV).setText(description);
        // Both fields are set before the save click, so the saved note holds exactly these two
        // strings.
        page.saveNoteButtonBV.performClick();
    }

    private static RecyclerView list(NotesLayout page) {
        RecyclerView list = (RecyclerView) page.showNotesBV.getChildAt(0);
        // Each call measures the list at 1000 by 1500 and lays it out, since no layout pass runs
        // by itself and the layout manager would otherwise hold no child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1500);
        return list;
    }

    private static LinearLayout card(NotesLayout page, int position) {
        // findViewByPosition gives null for a position not laid out within the 1500-pixel height;
        // only two cards are ever used here.
        return (LinearLayout) list(page).getLayoutManager().findViewByPosition(position);
    }

    private static void assertCards(NotesLayout page, String... texts) {
        // Texts come in title and description pairs, so four strings mean two cards; with five
        // strings the count check expects two and the fifth is never read.
        assertEquals(texts.length / 2, list(page).getAdapter().getItemCount());
        for (int i = 0; i < texts.length / 2; i++) {
            assertEquals(texts[2 * i], ((TextView) card(page, i).getChildAt(0)).getText().toString());
            assertEquals(texts[2 * i + 1], ((TextView) card(page, i).getChildAt(1)).getText().toString());
        }
    }

    private static void tapOnScreen(View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        View screen = view.getRootView();
        // The touch lands 5 pixels in from the view's top-left corner in screen coordinates and
        // goes to the root view, so it is hit-tested like a finger.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, place[0] + 5, place[1] + 5, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, place[0] + 5, place[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button holding the text. */
    private static void tap(ViewGroup group, String text) {
        // The search is depth first, and the click goes to the parent of the matching TextView,
        // which is the button holding it.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                ((View) child.getParent()).performClick();
                return;
            }
            if (child instanceof ViewGroup) {
                tap((ViewGroup) child, text);
            }
        }
    }
}
