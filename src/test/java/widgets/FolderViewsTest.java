/*
 * Draws both folder icon kinds with a fixed IconConfig, after items, a title and a badge are set.
 * It then checks the label text, the label size and the orbit geometry, and that the config's
 * colour is left untouched. Each pass of the loop builds a fresh config, entry and view, so kind 0
 * (FolderIconView) and kind 1 (FolderBackgroundView) share no state. The badge is drawn at 3 and
 * then at 0, covering both showing and hiding it.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.core.IconConfig;
import app.core.ViewUtils;
import app.entries.AppEntry;
import base.BaseIconView;

/** The round and the plated folder icons keep their label through titles, items and badges. */
@RunWith(RobolectricTestRunner.class)
public class FolderViewsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void titleItemsAndBadgeKeepTheLabelAndTheRing() {
        for (int kind = 0; kind < 2; kind++) {
            IconConfig config = new IconConfig();
            config.size = 200;
            config.badgePercent = 100;
            config.iconPercent = 80;
            config.folderIconPercent = 100;
            config.color = "FF8800";
            config.showLabels = true;
            AppEntry folder = entry("Tools", "FOLDER");
            // Both kinds take the same context, folder entry and config.
            BaseIconView view = kind == 0 ? new FolderIconView(context, folder, config) : new FolderBackgroundView(context, folder, config);

            // Laid out before its children are known; the items arrive later.
            view.setItems(Arrays.asList(entry("Alpha", "APP"), entry("Beta", "APP")));
            view.setTitle("Tools");
            view.setBadgeCount(3);
            draw(view);
            view.setBadgeCount(0);
            draw(view);

            // The colour stays "FF8800", with no "#", showing that the views do not rewrite the
            // config they were given.
            assertEquals("FF8800", config.color);
            assertEquals("Tools", kind == 0 ? ((FolderIconView) view).title : ((FolderBackgroundView) view).title);
            // The expected label size is the same ViewUtils.scaledTextSize(context, 12, 0) value
            // for both kinds, compared exactly.
            float labelSize = ViewUtils.scaledTextSize(context, 12, 0);
            if (kind == 0) {
                assertEquals(labelSize, ((FolderIconView) view).labelPaint.getTextSize(), 0f);
                // Positive values show the geometry was computed once the items arrived.
                assertTrue(((FolderIconView) view).orbitRadius > 0 && ((FolderIconView) view).miniIconSize > 0);
            } else {
                assertEquals(labelSize, ((FolderBackgroundView) view).labelPaint.getTextSize(), 0f);
                assertTrue(((FolderBackgroundView) view).orbitRadius > 0 && ((FolderBackgroundView) view).miniIconSize > 0);
            }
        }
    }

    private static AppEntry entry(String label, String type) {
        AppEntry entry = new AppEntry();
        entry.label = label;
        entry.type = type;
        // Names derive from the label: "Alpha" gives com.example.alpha and com.example.alpha.Main.
        entry.packageName = "com.example." + label.toLowerCase();
        entry.className = entry.packageName + ".Main";
        return entry;
    }

    private static void draw(BaseIconView view) {
        view.setWillNotDraw(false);
        // A throwaway 200 × 260 bitmap. The pixels are never read; only the fields that drawing
        // updates are checked.
        view.draw(new Canvas(Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888)));
    }
}
