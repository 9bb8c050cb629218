/*
 * A plain mutable record with no checks. AppLoader fills it with type "APP" and leaves id, extras
 * and folderItems at their defaults. cacheKey uses string concatenation, so a null name appears in
 * the key as "null".
 */
package app.entries;

import java.util.List;

/**
 * A launcher item: an app, or a folder ("FOLDER") holding other entries.
 */
public class AppEntry {
    public int id;
    public String label;
    public String className;
    public String packageName;
    public String type;
    public String extras;
    public List<AppEntry> folderItems;

    /**
     * The AppState.iconCache key: activity name, "##", package name.
     */
    public String cacheKey() {
        return className + "##" + packageName;
    }
}
