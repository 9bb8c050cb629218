/*
 * Builds the dock's fallback list by asking the PackageManager which activities answer four
 * intents, and turns each kind's first answer into an AppEntry. The packages list keeps one app
 * from filling two dock slots.
 */
package app.entries;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.core.Prefs;

/**
 * The dock's default apps, used while no dock entries are stored.
 */
public class AppLoader {

    /**
     * The apps that handle dialling, messaging, browsing and the camera, in that order: for
     * each, the first activity the PackageManager lists, each package once. A kind that nothing
     * on the device handles is left out, so the list can hold fewer than four entries.
     */
    public List<AppEntry> loadDefaultApps(Context context, Prefs prefs) {
        Intent[] intents = {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        };
        PackageManager packageManager = context.getPackageManager();
        List<AppEntry> apps = new ArrayList<>();
        // Holds the package names already added and is checked before each new entry.
        List<String> packages = new ArrayList<>();
        for (Intent intent : intents) {
            List<ResolveInfo> found = packageManager.queryIntentActivities(intent, 0);
            // Only the first resolved activity is looked at. If its package is already in the
            // list, the whole kind is dropped and no second candidate is tried; for example, one
            // app that handles both dialling and messaging fills only one slot.
            if (found.isEmpty() || packages.contains(found.get(0).activityInfo.packageName)) {
                continue;
            }
            ResolveInfo info = found.get(0);
            AppEntry entry = new AppEntry();
            // loadLabel returns a CharSequence, and String.valueOf turns it into the String the
            // entry stores.
            entry.label = String.valueOf(info.loadLabel(packageManager));
            entry.packageName = info.activityInfo.packageName;
            entry.className = info.activityInfo.name;
            entry.type = "APP";
            apps.add(entry);
            packages.add(entry.packageName);
        }
        return apps;
    }
}
