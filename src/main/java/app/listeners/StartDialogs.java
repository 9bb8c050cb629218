/*
 * The dialog is built by hand: createBox resets the shared dialog layer and returns a box, then
 * addText appends lines to it from top to bottom in call order. Only one box ever exists, because
 * each build clears the layer first. AppState.pagerState must already hold the unit and theme
 * colour, since both are read while the box is built.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.modishlauncher2.R;

import app.core.AppState;
import app.core.Prefs;
import app.core.ViewUtils;

/**
 * The dialogs the Launcher shows at start in AppState.dialogLayout: the terms dialog while
 * Prefs.isTermConditionDialogOpen(), else the rate dialog when the app rater's rule says so.
 */
public class StartDialogs {

    /** Starts counted (ads_count_value) before the rate dialog shows. */
    public static final int RATE_AFTER_STARTS = 3;
    /** Rater target index stored by RateClickListener; 1 is stored by "later". */
    public static final int RATED = 3;

    /**
     * Counts this start, then shows the terms dialog, or the rate dialog when the app is not rated
     * yet and RATE_AFTER_STARTS starts have been counted since the last answer.
     */
    public static void show(Activity activity, Prefs prefs) {
        // The stored count is raised and written back before any check, so starts made while the
        // terms dialog shows still count. For example, a stored 1 becomes 2 (no rate dialog), and
        // a stored 2 becomes 3, which meets RATE_AFTER_STARTS.
        int starts = prefs.getInt(R.string.pref_key__ads_count_value_key, 0) + 1;
        prefs.setAdsCountValue(starts);
        // The terms dialog comes first, so while it stays open the rate dialog never shows,
        // whatever the count.
        if (prefs.isTermConditionDialogOpen()) {
            LinearLayout box = createBox(activity);
            addText(box, R.string.terms_text, null);
            addText(box, R.string.terms_eula, new EulaClickListener(activity));
            addText(box, R.string.terms_privacy, new PrivacyClickListener(activity));
            addText(box, R.string.terms_accept, new TermsDismissClickListener(prefs, activity));
        } else if (prefs.getInt(R.string.pref_key__app_rater_target_index, 0) != RATED && starts >= RATE_AFTER_STARTS) {
            LinearLayout box = createBox(activity);
            addText(box, R.string.rate_text, null);
            addText(box, R.string.rate_now, new RateClickListener(activity, activity));
            addText(box, R.string.rate_later, new AdDismissClickListener(activity, activity));
        }
    }

    /**
     * Clears AppState.dialogLayout, shows it and puts in it a black box with a theme-coloured
     * border, three quarters of the width, in the middle of the screen. The layer takes the taps
     * that miss the box (Launcher makes it clickable), so the home screen below does not get them.
     */
    private static LinearLayout createBox(Activity activity) {
        // Clearing first drops any earlier box, so a second call replaces the dialog instead of
        // stacking on it.
        AppState.dialogLayout.removeAllViews();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int unit = AppState.pagerState.unit;
        ViewUtils.setRoundedBackground(box, "000000", AppState.pagerState.themeColor, unit / 4, unit);
        box.setPadding(unit, unit, unit, unit);
        // Width is three quarters of the screen in pixels; for example, 1080 gives 810, and the
        // height follows the text lines.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 3 / 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        AppState.dialogLayout.addView(box, params);
        AppState.dialogLayout.setVisibility(View.VISIBLE);
        return box;
    }

    /** Adds a line of text; with a listener it is a button. */
    private static void addText(LinearLayout box, int resId, View.OnClickListener listener) {
        TextView text = new TextView(box.getContext());
        text.setText(resId);
        // Plain text is white and buttons take the theme colour. themeColor is stored without "#"
        // and must be six hex digits for parseColor.
        text.setTextColor(listener == null ? Color.WHITE : Color.parseColor("#" + AppState.pagerState.themeColor));
        text.setGravity(Gravity.CENTER);
        int padding = AppState.pagerState.unit;
        text.setPadding(padding, padding, padding, padding);
        text.setOnClickListener(listener);
        box.addView(text);
    }
}
