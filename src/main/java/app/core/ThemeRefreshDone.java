/*
 * Worker-thread job started by Prefs.setIconPackName. It reloads AppState.iconList, then posts to
 * the main Looper so the loader's onLoadedCallback, if set, receives "Success"; it neither waits
 * for icon views nor restyles them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.controller.NotesController;

public class ThemeRefreshDone implements Runnable {
    public final LauncherLoader loader;

    public ThemeRefreshDone(LauncherLoader loader) {
        this.loader = loader;
    }

    public void run() {
        AppState.iconList = ViewUtils.loadIconList();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                NotesController appList = loader.onLoadedCallback;
                if (appList != null) {
                    appList.onLoaded("Success");
                }
            }
        });
    }
}
