/*
 * Finds the package that owns a known string resource, and falls back to the app's own package
 * name when that lookup throws NotFoundException.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;

import com.lw.modishlauncher2.R;

public final class ResourceUtils {
    public static String getResourcePackage(Context context) {
        String resourcePackage;
        try {
            resourcePackage =  context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackage = context.getPackageName();
        }
        return resourcePackage;
    }
}
