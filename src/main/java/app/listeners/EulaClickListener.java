/*
 * On click, opens a fixed web page with an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class EulaClickListener implements View.OnClickListener {
    public final Context context;

    public EulaClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/EULA/"))
            );
        } catch (Exception e) {
            // If no activity can take the intent, startActivity throws ActivityNotFoundException,
            // which is only printed, so the click has no visible effect.
            e.printStackTrace();
        }
    }
}
