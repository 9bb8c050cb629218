/*
 * Dismisses the terms dialog and stores that choice, so isTermConditionDialogOpen reads false
 * afterwards.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.lw.modishlauncher2.R;

import app.core.AppState;
import app.core.Prefs;
import app.core.ViewUtils;

public class TermsDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Prefs prefs;

    public TermsDismissClickListener(Prefs prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other dismiss listeners, there is no null check here, so
        // AppState.dialogLayout must be set before this listener can be clicked.
        AppState.dialogLayout.setVisibility(View.GONE);
        prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        ViewUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
