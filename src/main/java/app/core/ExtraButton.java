/*
 * A single process-wide bitmap cache, built on the first synchronized getInstance call. Its budget
 * and every entry are both counted in kilobytes, and the least recently used bitmaps go first.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The keyboard preview bitmaps, kept in memory by key ("number_colour") up to an eighth of the
 * heap.
 */
public class ExtraButton {

    public static ExtraButton instance;
    public final LruCache<String, Bitmap> memoryCache;

    public ExtraButton() {
        // With a 256 MB heap limit: 262144 KB / 8 = 32768 KB of bitmaps.
        memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ExtraButton getInstance() {
        if (instance == null) {
            instance = new ExtraButton();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        // Null when the key was never stored or was evicted.
        return memoryCache.get(key);
    }
}
