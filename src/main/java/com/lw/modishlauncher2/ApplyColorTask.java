/*
 * Writes the colour in doInBackground, off the main thread, then calls reload in onPostExecute, on
 * the main thread. The activity is therefore recreated only after the new colour is stored.
 */
package com.lw.modishlauncher2;

import android.os.AsyncTask;

/**
 * Applies the theme colour chosen in the colour picker ("RRGGBB", no '#'): stores it, then builds
 * the Launcher again, since each of its views and the wallpaper read the stored colour when they
 * are built.
 */
public class ApplyColorTask extends AsyncTask<Void, Void, Void> {

    public final Launcher launcher;
    public final String colorHex;

    public ApplyColorTask(Launcher launcher, String colorHex) {
        this.launcher = launcher;
        this.colorHex = colorHex;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // launcher.prefs is set in Launcher.onCreate, so the task must run against a created
        // Launcher.
        launcher.prefs.putString(R.string.pref_key__theme_color, colorHex);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        launcher.reload();
    }
}
