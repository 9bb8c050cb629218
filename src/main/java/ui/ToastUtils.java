/*
 * Shows a toast whose text comes from the given ResourceLoader rather than from the context.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

import app.core.ResourceLoader;

public class ToastUtils {

    /**
     * Shows the string resId for duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    public static void show(ResourceLoader resources, int resId, Context context, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }
}
