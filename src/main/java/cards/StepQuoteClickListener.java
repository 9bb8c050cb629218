/*
 * Moves through the quote list by a fixed step and rebuilds the quotes page. CardLayout makes one
 * instance for each of its two step buttons.
 */
package cards;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.AppState;
import app.core.Prefs;
import launcher.page.PageFragment;

/**
 * Previous (step -1) and next (step 1): moves the stored quote index, wrapping at both ends, then
 * builds the quotes page again so that it shows the new quote, its author and portrait. The
 * rebuild gets fresh containers, as the first build has: the page places them with setX and setY,
 * which would count from the old layout's positions.
 */
public class StepQuoteClickListener implements View.OnClickListener {
    public final Context context;
    public final int step;

    public StepQuoteClickListener(Context context, int step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        Prefs prefs = new Prefs(context);
        int count = AppState.cardList.size();
        // Adding count before taking the remainder keeps the result non-negative. At index 0 with
        // step -1 and 10 quotes, (0 - 1 + 10) % 10 = 9. At index 9 with step 1, (9 + 1 + 10) % 10
        // = 0.
        prefs.setQuotesSeqNo((prefs.getQuotesSeqNo() + step + count) % count);
        // The shared layout is replaced before the page is rebuilt, so the rebuild finds the new
        // containers rather than the ones already placed.
        AppState.pagerState.quotesLayout = new CardLayout(context);
        // This cast holds only because the context is the activity: Launcher builds CardLayout
        // with itself, and each rebuild passes the same context on.
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            // Only the page whose type is 1, the quotes page, is rebuilt; the other pages keep
            // their views.
            if (fragment instanceof PageFragment && ((PageFragment) fragment).pageType == 1) {
                // Detaching and then attaching destroys and recreates the fragment's view, and
                // commitNow runs both steps before the click returns.
                manager.beginTransaction().detach(fragment).attach(fragment).commitNow();
            }
        }
    }
}
