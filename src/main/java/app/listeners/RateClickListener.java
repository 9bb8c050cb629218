/*
 * On click, sends the user to the app's store listing through a market: URI, then closes the
 * dialog in the same way as the other dialog listeners.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.AppState;
import app.core.ViewUtils;

public class RateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;

    public RateClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.modishlauncher2")));
            // Rating state 0, 3 is saved only after startActivity returns without throwing, so
            // nothing is recorded when no app handles market: links.
            ViewUtils.saveRatingState(context, 0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hiding the dialog and resetting the bars run whether or not the launch succeeded.
        if (AppState.dialogLayout != null) {
            AppState.dialogLayout.setVisibility(View.GONE);
        }
        ViewUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
