/*
 * Builds the quote list in one pass over a raw text resource, splitting each line at its last bar;
 * it returns a new list on every call.
 */
package cards;

import android.content.Context;

import com.lw.modishlauncher2.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the quotes from res/raw/quotes.txt: one quote a line, its text, a '|', then its author.
 */
public class CardLoader {

    public static ArrayList<CardItem> load(Context context) {
        ArrayList<CardItem> cards = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.quotes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // lastIndexOf lets the text itself hold bars: "A|B|C" gives the text "A|B" and the
                // author "C". A line with no bar (-1) or with a bar at index 0 is skipped. A bar
                // at the very end keeps the line with an empty author.
                int bar = line.lastIndexOf('|');
                if (bar > 0) {
                    cards.add(new CardItem(line.substring(0, bar), line.substring(bar + 1)));
                }
            }
        } catch (IOException e) {
            // A read error ends the loop, but the quotes read so far are still returned, and
            // try-with-resources closes the reader either way.
            e.printStackTrace();
        }
        return cards;
    }
}
