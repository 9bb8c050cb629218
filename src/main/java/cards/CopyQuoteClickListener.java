/*
 * Reads the shown quote from the shared quote list at the index Prefs stores, and copies it to the
 * clipboard as plain text.
 */
package cards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.core.AppState;
import app.core.Prefs;

/**
 * Puts the shown quote and its author on the clipboard.
 */
public class CopyQuoteClickListener implements View.OnClickListener {
    public final Context context;

    public CopyQuoteClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The stored index must lie within AppState.cardList, which Launcher.onCreate fills from
        // CardLoader.
        CardItem card = AppState.cardList.get(new Prefs(context).getQuoteIndex());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "quote" and holds the text and the author joined by " - ".
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", card.text + " - " + card.author));
    }
}
