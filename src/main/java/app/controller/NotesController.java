/*
 * Every change to the page ends in showApps. init finds and styles the views, builds the shared
 * IconConfig and the search watcher, then loadApps reads the apps and folders. Typing, launching,
 * reloading and a finished icon load each call showApps, which rebuilds the recent row and the
 * grid from scratch and hands iconViews to Launcher.loader. Recent apps live in Prefs as one
 * comma-joined string of "class##package" keys; openApp keeps it newest first and at most four
 * long. The folder dialog borrows AppState.dialogLayout and hides the pager until closeFolder.
 */
package app.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.AppState;
import app.core.IconConfig;
import app.core.LaunchTarget;
import app.core.PagerState;
import app.core.Prefs;
import app.core.ViewUtils;
import app.db.AppRepository;
import app.entries.AppEntry;
import apps.AppInfo;
import base.BaseIconView;
import icons.IconView;
import widgets.AppIconView;
import widgets.FolderBackgroundView;
import widgets.FolderIconView;

/**
 * Despite its name, the app list page (page 3): the launchable apps sorted by label, as a grid or
 * a list (Prefs.getSelectedAppListType), after the stored folders; a search field that filters
 * them by label, and a row of the recently launched apps.
 */
public class NotesController {
    /**
     * openApp trims the stored keys to this many: with [A,B,C,D] stored, launching E leaves
     * [E,A,B,C].
     */
    public static final int RECENT_APPS_COUNT = 4;

    public final RelativeLayout root;
    public final Context context;
    public final Activity activity;
    public final Prefs prefs;
    public TextView searchLabel;
    public TextView recentAppsLabel;
    public EditText searchField;
    public LinearLayout recentAppsRow;
    public GridLayout appGrid;
    /**
     * Read once in init; only "GRID_TYPE" gives the four-column grid, and any other value gives
     * the one-column list.
     */
    public String listType;
    /**
     * The shared pager state, taken in init; every cell size below derives from its screenWidth.
     */
    public PagerState config;
    public IconConfig iconConfig;
    /**
     * Replaced on every loadApps and kept sorted by label; showApps filters what it shows but
     * never changes this list.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Holds only the repository entries whose type is "FOLDER".
     */
    public List<AppEntry> folders = new ArrayList<>();
    /**
     * The icon views on the page; LauncherLoader.iconItems is this list.
     */
    public final List<IconView> iconViews = new ArrayList<>();

    public NotesController(RelativeLayout root, Context context, Activity activity) {
        this.root = root;
        this.context = context;
        this.activity = activity;
        this.prefs = new Prefs(context);
    }

    /**
     * Must run before any other method, since showApps and closeSearch read the views found here;
     * it ends with loadApps, so the page is filled when it returns.
     */
    public void init() {
        config = AppState.pagerState;
        searchLabel = root.findViewById(R.id.search_label);
        recentAppsLabel = root.findViewById(R.id.recent_apps_label);
        searchField = root.findViewById(R.id.search_field);
        recentAppsRow = root.findViewById(R.id.recent_apps_row);
        appGrid = root.findViewById(R.id.app_grid);
        // The last argument 1 makes the two labels bold; the field stays normal with 0.
        ViewUtils.styleText(searchLabel, 14, config.fontSizeStep, config.textColor, config.typeface, 1);
        ViewUtils.styleText(searchField, 14, config.fontSizeStep, config.textColor, config.typeface, 0);
        ViewUtils.styleText(recentAppsLabel, 14, config.fontSizeStep, config.textColor, config.typeface, 1);

        // Four cells a row in the grid; one a row in the list, the label right of the icon.
        listType = prefs.getSelectedAppListType();
        appGrid.setColumnCount("GRID_TYPE".equals(listType) ? 4 : 1);
        iconConfig = new IconConfig();
        // A sixth of the screen width: on a 1080 px wide screen every icon cell is 180 px wide,
        // and cellParams builds on this.
        iconConfig.size = config.screenWidth / 6;
        iconConfig.badgePercent = 100;
        iconConfig.iconPercent = 80;
        iconConfig.iconScale = 80;
        iconConfig.folderIconPercent = 100;
        iconConfig.themeColor = config.themeColor;
        iconConfig.color = config.themeColor;
        iconConfig.labelColor = config.textColor;
        iconConfig.typeface = config.typeface;
        iconConfig.textScale = config.fontSizeStep;
        iconConfig.showLabel = true;
        iconConfig.showLabels = true;

        // Only afterTextChanged acts, so every edit rebuilds the whole page once with the field's
        // final text.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // True whenever the field holds any text; closeSearch sets it back to false.
                AppState.isSearching = s.length() > 0;
                showApps();
            }
        });
        loadApps();
    }

    /**
     * Reads the installed apps and the stored folders again and shows them. After a removal the
     * recent apps that are gone are dropped too.
     */
    public void reloadApps(boolean afterRemoval) {
        // Loads first so apps holds the current installed list before the stored keys are checked
        // against it.
        loadApps();
        if (afterRemoval) {
            ArrayList<String> keys = getRecentKeys();
            ArrayList<String> installed = new ArrayList<>();
            for (AppInfo app : apps) {
                // Must match the key format openApp stores and showApps compares, or every recent
                // key would be dropped.
                installed.add(app.className + "##" + app.packageName);
            }
            // retainAll keeps the newest-first order of the survivors. The row already skips keys
            // with no matching app; this step cleans the stored string.
            keys.retainAll(installed);
            prefs.setRecentApps(TextUtils.join(",", keys));
        }
    }

    public void loadApps() {
        // loadIconList also replaces AppState.iconCache, which createAppCell reads, so the list
        // and the icons stay in step.
        AppState.iconList = ViewUtils.loadIconList();
        // A copy, so sorting here does not reorder AppState.iconList itself.
        apps = new ArrayList<>(AppState.iconList);
        Collections.sort(apps, ViewUtils.appComparator);
        // A fresh list each time, so folders from an earlier load are not added twice.
        folders = new ArrayList<>();
        for (AppEntry entry : AppRepository.getInstance().getApps(context)) {
            if ("FOLDER".equals(entry.type)) {
                folders.add(entry);
            }
        }
        showApps();
    }

    /**
     * Empties the search field, which shows every app again, and hides the keyboard.
     */
    public void closeSearch() {
        // Setting the text fires the watcher, which clears isSearching and shows every app before
        // the next lines run.
        searchField.setText("");
        searchField.clearFocus();
        AppState.isSearching = false;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    /**
     * Called on the main thread once ThemeRefreshTask or ThemeRefreshDone has loaded the icon list
     * (status is always "Success"): the cells are built again with its icons.
     */
    public void onLoaded(String status) {
        // The status is not read; showApps builds each cell again and createAppCell takes its icon
        // from AppState.iconCache as it stands now.
        showApps();
    }

    /**
     * Builds the recent apps row and the folders and apps whose label holds the search text.
     */
    public void showApps() {
        // Matching is a lowercase substring test, so an empty field matches every label; "ma"
        // keeps both "Maps" and "Gmail".
        String query = searchField.getText().toString().toLowerCase();
        // The cell builders append to iconViews, so it must be emptied first or it would grow on
        // every rebuild.
        iconViews.clear();
        recentAppsRow.removeAllViews();
        // Looping over the keys first keeps the row newest first; a stored key with no installed
        // app adds nothing.
        for (String key : getRecentKeys()) {
            for (AppInfo app : apps) {
                if (key.equals(app.className + "##" + app.packageName)) {
                    // Recent cells are always grid-shaped, whatever listType is, and they join
                    // iconViews like the grid cells.
                    recentAppsRow.addView(createAppCell(app, "GRID_TYPE", false));
                }
            }
        }
        appGrid.removeAllViews();
        // Folders always come before the apps, and both obey the same query.
        for (AppEntry folder : folders) {
            if (folder.label.toLowerCase().contains(query)) {
                appGrid.addView(createFolderCell(folder));
            }
        }
        for (AppInfo app : apps) {
            if (app.label.toLowerCase().contains(query)) {
                appGrid.addView(createAppCell(app, listType, false));
            }
        }
        // The loader gets the same list object, so the clear at the top of the next showApps is
        // seen through it too.
        Launcher.loader.iconItems = iconViews;
    }

    /**
     * A grid cell is a quarter of the page wide with its label below the icon; a list cell spans
     * the page.
     */
    public GridLayout.LayoutParams cellParams(String type) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Defined margins, so that the recent apps row (a LinearLayout) can take the same params.
        params.setMargins(0, 0, 0, 0);
        if ("GRID_TYPE".equals(type)) {
            params.width = iconConfig.size;
            // One and a half icons tall to leave room for the label: 180 px wide gives 270 px
            // tall.
            params.height = iconConfig.size * 3 / 2;
            // Centres the cell in a quarter of the screen: on 1080 px, (270 − 180) / 2 = 45 px
            // each side, so four cells fill a row exactly.
            params.leftMargin = (config.screenWidth / 4 - iconConfig.size) / 2;
            params.rightMargin = params.leftMargin;
        } else {
            // A list row spans the screen and is one icon size tall.
            params.width = config.screenWidth;
            params.height = iconConfig.size;
        }
        return params;
    }

    /**
     * An app's cell: a tap launches it and a long press opens the launcher menu; both close the
     * folder it was opened from first.
     */
    public AppIconView createAppCell(final AppInfo app, String type, final boolean inFolder) {
        AppIconView cell = new AppIconView(context, iconConfig, type, config.screenWidth);
        cell.label = app.label;
        // Uses the icon cached by loadIconList; on a miss it asks the package manager, which gives
        // null when the activity is not installed.
        Drawable icon = AppState.iconCache.get(app.className + "##" + app.packageName);
        cell.setIcon(icon != null ? icon : ViewUtils.loadAppIcon(context, app.packageName, app.className, null, null));
        // Tags the cell as an "APP" with id 0 and no folder list.
        ViewUtils.applyItem(cell, app.label, app.className, app.packageName, 0, "APP", null, null, iconConfig);
        // The cell is a ViewGroup, which by default skips its own drawing; this lets its onDraw
        // run.
        cell.setWillNotDraw(false);
        cell.setLayoutParams(cellParams(type));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Folder cells close the dialog first, so the pager is visible again when the user
                // comes back.
                if (inFolder) {
                    closeFolder();
                }
                openApp(app);
            }
        });
        cell.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (inFolder) {
                    closeFolder();
                }
                // Returning true consumes the press, so no click follows it.
                Launcher.handleLongPress();
                return true;
            }
        });
        // Cells inside a folder dialog stay out of iconViews; only the page's own cells are handed
        // to the loader.
        if (!inFolder) {
            iconViews.add(cell);
        }
        return cell;
    }

    /**
     * A stored folder: round (FolderIconView) in the grid, on a plate (FolderBackgroundView) in
     * the list. A tap opens its items.
     */
    public BaseIconView createFolderCell(final AppEntry folder) {
        BaseIconView cell;
        if ("GRID_TYPE".equals(listType)) {
            FolderIconView folderView = new FolderIconView(context, folder, iconConfig);
            folderView.title = folder.label;
            cell = folderView;
        } else {
            FolderBackgroundView folderView = new FolderBackgroundView(context, folder, iconConfig);
            folderView.title = folder.label;
            cell = folderView;
        }
        cell.bind(iconConfig, folder);
        cell.setWillNotDraw(false);
        cell.setLayoutParams(cellParams("GRID_TYPE"));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder(folder);
            }
        });
        cell.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Launcher.handleLongPress();
                return true;
            }
        });
        // Folder cells always join iconViews.
        iconViews.add(cell);
        return cell;
    }

    /**
     * Shows the folder's name and apps in AppState.dialogLayout, tagged as the folder list, and
     * hides the pager; PageFragment.onBackPressed closes it.
     */
    public void openFolder(AppEntry folder) {
        // The dialog layout is shared with the launcher menu, so whatever it held is removed
        // first.
        RelativeLayout dialog = AppState.dialogLayout;
        dialog.removeAllViews();
        // The tag tells back-key handling that the folder list is what is open.
        dialog.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
        TextView title = new TextView(context);
        // A generated id lets the grid below be placed under the title.
        title.setId(View.generateViewId());
        title.setText(folder.label);
        ViewUtils.styleText(title, 16, config.fontSizeStep, config.textColor, config.typeface, 1);
        dialog.addView(title);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        // Each item becomes an AppInfo with only label, class and package; inFolder true makes a
        // tap close this dialog and keeps the cells out of iconViews.
        for (AppEntry item : folder.folderItems) {
            AppInfo app = new AppInfo();
            app.label = item.label;
            app.className = item.className;
            app.packageName = item.packageName;
            grid.addView(createAppCell(app, "GRID_TYPE", true));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, title.getId());
        dialog.addView(grid, params);
        dialog.setVisibility(View.VISIBLE);
        // With the pager gone the dialog alone takes touches, until closeFolder shows the pager
        // again.
        config.viewPager.setVisibility(View.GONE);
    }

    /**
     * Undoes openFolder: empties and hides the dialog and shows the pager.
     */
    public void closeFolder() {
        AppState.dialogLayout.removeAllViews();
        AppState.dialogLayout.setVisibility(View.GONE);
        config.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the app and puts it first among the recent apps.
     */
    public void openApp(AppInfo app) {
        // launchApp reads only packageName, so the package's own launch activity starts, not
        // necessarily app.className.
        LaunchTarget target = new LaunchTarget();
        target.packageName = app.packageName;
        target.isShortcut = false;
        // When the package has no launch intent nothing starts, yet the app is still recorded as
        // recent below.
        ViewUtils.launchApp(context, activity, target, null);
        ArrayList<String> keys = getRecentKeys();
        String key = app.className + "##" + app.packageName;
        // Removing before inserting moves an existing key to the front without a duplicate:
        // [A,B,C,D] and C gives [C,A,B,D].
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > RECENT_APPS_COUNT) {
            keys.remove(RECENT_APPS_COUNT);
        }
        prefs.setRecentApps(TextUtils.join(",", keys));
        // Rebuilds the page so the recent row shows the new order at once.
        showApps();
    }

    /**
     * The stored recent apps, newest first, as "activity##package" keys.
     */
    public ArrayList<String> getRecentKeys() {
        ArrayList<String> keys = new ArrayList<>();
        // A null or empty stored value gives an empty list rather than one empty key; the result
        // is a new mutable list that callers may edit.
        String stored = prefs.getRecentApps();
        if (stored != null && !stored.isEmpty()) {
            keys.addAll(Arrays.asList(stored.split(",")));
        }
        return keys;
    }
}
