/*
 * Worker-thread job started by the LauncherLoader constructor. It reloads AppState.iconList and
 * blocks in waitForIcons until iconItems is set or about 30 s pass. It then reapplies icons on the
 * main thread and sends "Success" to onLoadedCallback.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.R;

import java.util.List;

import app.controller.NotesController;
import icons.IconView;

public class ThemeRefreshTask implements Runnable {
    public final LauncherLoader loader;

    public ThemeRefreshTask(LauncherLoader loader) {
        this.loader = loader;
    }

    public void run() {
        AppState.iconList = ViewUtils.loadIconList();
        loader.waitForIcons(0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                List<IconView> list = loader.iconItems;
                if (list != null) {
                    for (IconView iconView : list) {
                        // Views with a custom icon keep it. Folders get their item list back from
                        // a tag, and app icons come from AppState.iconCache, which must be
                        // non-null here.
                        if (!iconView.hasCustomIcon()) {
                            RelativeLayout icon = (RelativeLayout) iconView;
                            if ("FOLDER".equals(String.valueOf(icon.getTag(R.string.TAG_ICON_TYPE)))) {
                                iconView.setFolderItems((List) icon.getTag(R.string.TAG_FOLDER_LIST));
                            } else {
                                // The key joins the activity and package tags with "##", as in
                                // "MainActivity##com.example.app"; a miss passes null to setIcon.
                                iconView.setIcon(AppState.iconCache.get(icon.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + icon.getTag(R.string.TAG_APP_PACKAGE_NAME)));
                            }
                        }
                    }
                }
                NotesController appList = loader.onLoadedCallback;
                if (appList != null) {
                    appList.onLoaded("Success");
                }
            }
        });
    }
}
