/*
 * Wraps a Context so that resource lookups return null instead of throwing.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceLoader {
    public Context context;

    public ResourceLoader(Context context) {
        this.context = context;
    }

    public Drawable getDrawable(int resId) {
        // Any exception, such as Resources.NotFoundException for an unknown id, becomes null;
        // getString below behaves the same way, so callers must null-check both results.
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            return null;
        }
    }

    public String getString(int resId) {
        try {
            return context.getString(resId);
        } catch (Exception e) {
            return null;
        }
    }
}
