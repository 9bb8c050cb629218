/*
 * On click, records rating state through ViewUtils.saveRatingState with 0 and 1, hides the shared
 * dialog layout if one exists, and resets the system bar colors.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.core.AppState;
import app.core.ViewUtils;

public class AdDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;

    public AdDismissClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.saveRatingState(context, 0, 1);
        if (AppState.dialogLayout != null) {
            AppState.dialogLayout.setVisibility(View.GONE);
        }
        // The rate and terms listeners use the same two color strings, so every way out of the
        // dialog leaves the bars alike.
        ViewUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
