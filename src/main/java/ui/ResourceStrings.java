/*
 * Returns the string resource resId, looked up through the given context's resources.
 */
package ui;

import android.content.Context;

public class ResourceStrings {

    public static String get(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
