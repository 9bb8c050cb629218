/*
 * Every getter and putter turns a string resource id into the key with context.getString, so a key
 * is the resource's text. The file is private to the app. Each put opens its own editor and calls
 * apply, so the new value is seen by reads at once while the disk write happens in the background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of Prefs: one SharedPreferences file whose keys are string resources.
 */
public class PreferenceStore {

    protected final Context context;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String prefsFileName) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getString(int keyRes, String defaultValue) {
        return preferences.getString(context.getString(keyRes), defaultValue);
    }

    public int getInt(int keyRes, int defaultValue) {
        return preferences.getInt(context.getString(keyRes), defaultValue);
    }

    public boolean getBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyRes), defaultValue);
    }

    public void putString(int keyRes, String value) {
        preferences.edit().putString(context.getString(keyRes), value).apply();
    }

    public void putInt(int keyRes, int value) {
        preferences.edit().putInt(context.getString(keyRes), value).apply();
    }

    public void putBoolean(int keyRes, boolean value) {
        preferences.edit().putBoolean(context.getString(keyRes), value).apply();
    }
}
