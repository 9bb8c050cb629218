package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
        int last = CardLoader.load(RuntimeEnvironment.getApplication()).size() - 1;
        new Prefs(RuntimeEnvironment.getApplication()).setQuotesSeqNo(last - 1);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppState.pagerState.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        CardLayout page = AppState.pagerState.songRow;

        assertShown(page, last - 1, R.drawable.quote_elon_musk);
        page.getNextButtonBV().performClick();
        assertShown(page, last, R.drawable.contacts);
        page.getNextButtonBV().performClick();
        assertShown(page, 0, R.drawable.quote_apj);
        page.getPreviousButtonBV().performClick();
        assertShown(page, last, R.drawable.contacts);

        CardItem card = AppState.cardList.get(last);
        page.getShareButtonBV().performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(card.text));

        page.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(card.text));
    }

    private static void assertShown(CardLayout page, int index, int portrait) {
        assertEquals(index, new Prefs(RuntimeEnvironment.getApplication()).getQuoteIndex());
        CardItem card = AppState.cardList.get(index);
        TextView quote = (TextView) ((RelativeLayout) page.getQuoteDataBV().getChildAt(0)).getChildAt(0);
        TextView author = (TextView) ((RelativeLayout) page.getAuthorNameBV().getChildAt(0)).getChildAt(0);
        ImageView image = (ImageView) ((RelativeLayout) page.getAuthorImageBV().getChildAt(0)).getChildAt(0);
        assertEquals(card.text, quote.getText().toString());
        assertEquals(card.author, author.getText().toString());
        assertEquals(portrait, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
