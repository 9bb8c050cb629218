/*
 * Reads total and free storage, stores the used size and both formatted sizes on the gauge, and
 * scales the used share to at most 51.5 degrees, so a quarter used gives about 12.9, then redraws.
 */
package widgets;

import app.core.ViewUtils;

public class StorageRefresher implements Runnable    {
        public final StorageGauge view; public StorageRefresher(StorageGauge storagegauge) {
            view = storagegauge; }
        @Override
        public void run() {
            view.usedBytes = ViewUtils.getTotalStorage() - ViewUtils.getFreeStorage();
            view.usedText = ViewUtils.formatSize(ViewUtils.getTotalStorage() - ViewUtils.getFreeStorage());
            view.freeText = ViewUtils.formatSize(ViewUtils.getFreeStorage());
            view.sweepAngle = view.usedBytes / ViewUtils.getTotalStorage() * 51.5f;
            view.invalidate(); }
    }
