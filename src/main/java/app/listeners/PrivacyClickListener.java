/*
 * On click, opens a fixed privacy policy page with an ACTION_VIEW intent, in the same way as
 * EulaClickListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PrivacyClickListener implements View.OnClickListener {
    public final Context context;

    public PrivacyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacy_policy.html"))
            );
        } catch (Exception e) {
            // A launch failure, such as no handler for the URI, is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
