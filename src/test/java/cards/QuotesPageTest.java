/*
 * Drives the quotes page of a started Launcher. The stored quote index is set to the
 * second-to-last card. Taps on next and previous then step to the last card, wrap to the first and
 * come back, checking text, author and portrait at each stop. Taps are real touches at each
 * button's centre, so the portrait and buttons must keep their screen places between cards. The
 * test ends by checking that the share chooser and the clipboard both carry the card's text.
 */
package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppState;
import app.core.Prefs;

@RunWith(RobolectricTestRunner.class)
public class QuotesPageTest {

    @Test
    public void quotesPageShowsStepsSharesAndCopies() {
        // The card count comes from CardLoader, so last is the final index however long the list
        // is.
        int last = CardLoader.load(RuntimeEnvironment.getApplication()).size() - 1;
        // Starting at last - 1 lets two next taps cross the end: last - 1, then last, then 0.
        new Prefs(RuntimeEnvironment.getApplication()).setQuotesSeqNo(last - 1);
        new Prefs(RuntimeEnvironment.getApplication()).putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppState.pagerState.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        CardLayout page = AppState.pagerState.quotesLayout;
        // The places are recorded once here and compared after stepping forward and after stepping
        // back.
        String places = places(page);

        // Each step, tapped where the button shows, keeps the portrait and buttons in place.
        assertShown(last - 1, R.drawable.quote_elon_musk);
        tap(launcher, AppState.pagerState.quotesLayout.getNextButtonBV());
        assertShown(last, R.drawable.contacts);
        assertEquals(places, places(AppState.pagerState.quotesLayout));
        tap(launcher, AppState.pagerState.quotesLayout.getNextButtonBV());
        assertShown(0, R.drawable.quote_apj);
        tap(launcher, AppState.pagerState.quotesLayout.getPreviousButtonBV());
        assertShown(last, R.drawable.contacts);
        tap(launcher, AppState.pagerState.quotesLayout.getPreviousButtonBV());
        assertShown(last - 1, R.drawable.quote_elon_musk);
        assertEquals(places, places(AppState.pagerState.quotesLayout));
        // page is read again from AppState so that share and copy act on the page now showing.
        page = AppState.pagerState.quotesLayout;

        CardItem card = AppState.cardList.get(last - 1);
        page.getShareButtonBV().performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent; only containment of the card
        // text is checked, so extra text around it passes.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(card.text));

        page.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(card.text));
    }

    /** The on-screen places of the portrait and the share, copy, previous and next buttons. */
    private static String places(CardLayout page) {
        // Each view's screen x and y go into one string, so a single equality check compares all
        // five views. The assert also requires every view to lie fully within the root view's
        // height.
        StringBuilder places = new StringBuilder();
        for (View view : new View[]{page.getAuthorImageBV(), page.getShareButtonBV(), page.getCopyButtonBV(),
                page.getPreviousButtonBV(), page.getNextButtonBV()}) {
            int[] place = new int[2];
            view.getLocationOnScreen(place);
            assertTrue(place[1] >= 0 && place[1] + view.getHeight() <= view.getRootView().getHeight());
            places.append(place[0]).append(',').append(place[1]).append(' ');
        }
        return places.toString();
    }

    /** A tap on the screen at the middle of the view. */
    private static void tap(Launcher launcher, View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        // The tap point is the centre in screen coordinates; a button at x 100 with width 40 is
        // tapped at x 120.
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        // Sending to the decor view hit-tests the touch from the top, so a covered or misplaced
        // button would miss it.
        View screen = launcher.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(int index, int portrait) {
        CardLayout page = AppState.pagerState.quotesLayout;
        // The index in Prefs must match each stop, so every step is also stored.
        assertEquals(index, new Prefs(RuntimeEnvironment.getApplication()).getQuoteIndex());
        CardItem card = AppState.cardList.get(index);
        // Text, author and portrait each sit as the first child of a RelativeLayout that is the
        // first child of the matching BV container.
        TextView quote = (TextView) ((RelativeLayout) page.getQuoteDataBV().getChildAt(0)).getChildAt(0);
        TextView author = (TextView) ((RelativeLayout) page.getAuthorNameBV().getChildAt(0)).getChildAt(0);
        ImageView image = (ImageView) ((RelativeLayout) page.getAuthorImageBV().getChildAt(0)).getChildAt(0);
        assertEquals(card.text, quote.getText().toString());
        assertEquals(card.author, author.getText().toString());
        // getCreatedFromResId reports the drawable resource the image was loaded from.
        assertEquals(portrait, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
