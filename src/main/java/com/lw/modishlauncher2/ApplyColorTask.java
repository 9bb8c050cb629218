package com.lw.modishlauncher2;

import android.os.AsyncTask;

import com.lw.modishlauncher2.customkeyboard.CustomKeyboardView1;
import com.lw.modishlauncher2.customkeyboard.CustomKeyboardView2;

import app.core.AppState;
import app.font.TypefaceTarget;
import app.settings.ThemeSettingsScreen;
import styling.TextStyleTarget;

/**
 * Applies the theme colour chosen in the colour picker ("RRGGBB", no '#'): stores it, makes it
 * the pages' colour, hands it to every view registered for the theme and redraws the wallpaper in
 * it.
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
        launcher.prefs.putString(R.string.pref_key__theme_color, colorHex);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        AppState.pagerState.fontName = colorHex;
        if (Launcher.loader.pendingItems != null) {
            for (TextStyleTarget target : Launcher.loader.pendingItems) {
                target.setColorHex(colorHex);
            }
        }
        if (Launcher.loader.itemListeners != null) {
            for (TypefaceTarget target : Launcher.loader.itemListeners) {
                target.setColorHex(colorHex);
            }
        }
        CustomKeyboardView1.setColor(colorHex);
        CustomKeyboardView2.setColor(colorHex);
        ThemeSettingsScreen.showWallpaper(launcher);
    }
}
