/*
 * Reads the shown quote from the shared quote list at the index Prefs stores, and offers it to
 * other apps as plain text.
 */
package cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.AppState;
import app.core.Prefs;

/**
 * Sends the shown quote and its author through the system's share chooser.
 */
public class ShareQuoteClickListener implements View.OnClickListener {
    public final Context context;

    public ShareQuoteClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The stored index must lie within AppState.cardList, which Launcher.onCreate fills from
        // CardLoader.
        CardItem card = AppState.cardList.get(new Prefs(context).getQuoteIndex());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, card.text + " - " + card.author);
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(send, null));
    }
}
