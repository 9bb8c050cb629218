/*
 * Stateless helpers in several groups: text styling, fragment screens on the Launcher's back
 * stack, the launcher menu, device queries (Wi-Fi, airplane mode, storage, brightness), listing
 * and launching apps, and building dock icons. Several of them assume the context is the Launcher
 * and cast it, and several write shared AppState: loadIconList replaces iconCache, and
 * showHomeSettings fills dialogLayout. App icons are keyed "activity##package", the same key
 * NotesController uses for recent apps.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.utils.MyApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.entries.AppEntry;
import app.settings.ThemeSettingsScreen;
import apps.AppInfo;
import widgets.AppIconView;
import widgets.FolderIconView;

/**
 * Static helpers shared by the pages and widgets.
 */
public class ViewUtils {

    /**
     * Sorts apps by label, ignoring case.
     */
    public static final Comparator<AppInfo> appComparator = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo first, AppInfo second) {
            // Case is ignored, so "maps" and "Maps" sort together; a null label throws.
            return first.label.compareToIgnoreCase(second.label);
        }
    };
    /**
     * The same comparator object under a second name.
     */
    public static final Comparator<AppInfo> appInfoComparator = appComparator;

    /**
     * Text size baseSp plus the font size setting (sp), colour "RRGGBB", typeface, bold when
     * bold is 1.
     */
    public static void styleText(TextView textView, int baseSp, int fontSize, String colorHex, Typeface typeface, int bold) {
        // The size setting is added, not multiplied: base 14 with a setting of 2 gives 16 sp, and
        // a negative setting shrinks the text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSp + fontSize);
        // The hex comes without '#'; parseColor throws on a string it cannot read.
        textView.setTextColor(Color.parseColor("#" + colorHex));
        // Any value other than 1 gives normal weight.
        textView.setTypeface(typeface, bold == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Another name for styleText.
     */
    public static void applyTextStyle(TextView textView, int baseSp, int fontSize, String colorHex, Typeface typeface, int bold) {
        styleText(textView, baseSp, fontSize, colorHex, typeface, bold);
    }

    /**
     * Pixels of sp plus the text scale setting (sp); a scale of 0 leaves the size as given.
     */
    public static float getTextSize(Context context, int sp, int scale) {
        // sp 12 with scale 3 gives 15 sp, turned into pixels by the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp + scale, context.getResources().getDisplayMetrics());
    }

    /**
     * Another name for getTextSize.
     */
    public static float scaledTextSize(Context context, int sp, int scale) {
        return getTextSize(context, sp, scale);
    }

    /**
     * Puts a screen over the pages, in the Launcher's pageContainer, on the back stack.
     */
    public static void openScreen(Context context, Fragment screen) {
        // Throws ClassCastException if the context is not the Launcher.
        Launcher launcher = (Launcher) context;
        // add rather than replace keeps the pages underneath, and the back stack entry lets the
        // back key or goBack remove the screen; commit runs later on the main thread.
        launcher.getSupportFragmentManager().beginTransaction()
                .add(launcher.pageContainer.getId(), screen)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Another name for openScreen.
     */
    public static void showScreen(Context context, Fragment screen) {
        openScreen(context, screen);
    }

    /**
     * Closes the screen on top of the Launcher's pageContainer.
     */
    public static void goBack(Launcher launcher) {
        // Pops only the top entry, and does so later; with an empty back stack nothing happens.
        launcher.getSupportFragmentManager().popBackStack();
    }

    /**
     * Closes every screen in the Launcher's pageContainer, back to the pages.
     */
    public static void closeAllPages(Launcher launcher) {
        // A null name with INCLUSIVE pops every entry on the back stack.
        launcher.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Gives every label under container the stored typeface again, keeping its style.
     */
    public static void refreshLabels(ViewGroup container, Prefs prefs) {
        // Read once and used for the whole tree.
        Typeface typeface = prefs.getTypeface();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                TextView label = (TextView) child;
                // Keeps each label's bold or italic and treats a missing typeface as normal;
                // fields and buttons are TextViews too, so they change as well.
                label.setTypeface(typeface, label.getTypeface() == null ? Typeface.NORMAL : label.getTypeface().getStyle());
            } else if (child instanceof ViewGroup) {
                // Recurses so labels nested at any depth are reached.
                refreshLabels((ViewGroup) child, prefs);
            }
        }
    }

    /**
     * Takes a click and does nothing with it, so that it does not reach the views below.
     */
    public static class ClickConsumer implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Taking the click is the whole job.
        }
    }

    /**
     * Switches the locale to a stored language code ("fr"; "zh-rCN" and "zh-rTW" carry a region).
     */
    public static void setLanguage(Context context, String languageCode) {
        // Plain codes become a language-only locale; the two codes with "-r" are not valid
        // language tags, so they map to the built-in Chinese locales.
        Locale locale = new Locale(languageCode);
        if (languageCode.equals("zh-rTW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (languageCode.equals("zh-rCN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Also changes the JVM default, which default-locale formatting follows.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only this context's resources get the new locale; views already inflated keep their text
        // until they are built again.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * The launcher menu, in AppState.dialogLayout: the Launcher's theme colour, wallpaper and
     * settings labels are its three items. A tap outside it closes it, and so does the back key
     * (PageFragment.onBackPressed).
     */
    public static void showHomeSettings(Context context) {
        final Launcher launcher = (Launcher) context;
        // Shared with the folder dialog, so it is emptied first.
        final RelativeLayout dialogLayout = AppState.dialogLayout;
        dialogLayout.removeAllViews();
        // Added first, so it lies under the menu and fills the layout; a tap anywhere off the menu
        // hits it and hides the layout.
        View outside = new View(context);
        outside.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Only hides the layout; its views stay until the next removeAllViews.
        outside.setOnClickListener(v -> dialogLayout.setVisibility(View.GONE));
        dialogLayout.addView(outside);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Two thirds of the width, centred: 720 px on a 1080 px screen.
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(width * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        menu.setLayoutParams(menuParams);
        // Dark mode swaps the colours: black background with white text, else the reverse.
        menu.setBackgroundColor(Color.parseColor(launcher.prefs.isDarkMode() ? "#000000" : "#FFFFFF"));
        String textColor = launcher.prefs.isDarkMode() ? "FFFFFF" : "000000";
        Typeface typeface = launcher.prefs.getTypeface();
        for (TextView item : new TextView[]{launcher.themeColorLabel, launcher.wallpaperLabel, launcher.settingsLabel}) {
            // The labels are the Launcher's own, so they leave the menu they were last shown in.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            // Each row is a sixth of the width tall (180 px at 1080) and padded a twentieth (54
            // px) on each side.
            item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 6));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(width / 20, 0, width / 20, 0);
            styleText(item, 16, launcher.prefs.getFontSize(), textColor, typeface, 0);
            menu.addView(item);
        }
        // The listeners are set again on every show, replacing the old ones; each hides the menu
        // before it acts.
        launcher.themeColorLabel.setOnClickListener(v -> {
            dialogLayout.setVisibility(View.GONE);
            ThemeSettingsScreen.pickThemeColor(launcher);
        });
        launcher.wallpaperLabel.setOnClickListener(v -> {
            dialogLayout.setVisibility(View.GONE);
            ThemeSettingsScreen.nextWallpaper(launcher);
        });
        launcher.settingsLabel.setOnClickListener(v -> {
            dialogLayout.setVisibility(View.GONE);
            // Opens settings as a screen over the pages, on the back stack.
            openScreen(launcher, new ThemeSettingsScreen());
        });
        // Added after the outside view, so it draws on top and takes its own taps.
        dialogLayout.addView(menu);
        dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A forecast day's default high and low around a current temperature, the same spread as
     * Prefs' defaults for today (7: 10 and 5).
     */
    public static int defaultDayMax(int current) {
        // Three above and two below: a current 20 gives a high of 23 and a low of 18.
        return current + 3;
    }

    public static int defaultDayMin(int current) {
        return current - 2;
    }

    /**
     * Colours "AARRGGBB" for the status bar and the navigation bar.
     */
    public static void setSystemBarColors(Activity activity, String statusHex, String navigationHex) {
        // parseColor takes both six and eight hex digits, so "RRGGBB" also works and is fully
        // opaque.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + statusHex));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + navigationHex));
    }

    /**
     * The app rater's state: the starts counted since the last answer and the rater target index
     * (1 = later, 3 = rated; the rule is in app.listeners.StartDialogs and the README).
     */
    public static void saveRatingState(Context context, int startCount, int targetIndex) {
        // A new Prefs each call; both values are written through its setters.
        Prefs prefs = new Prefs(context);
        prefs.setAdsCountValue(startCount);
        prefs.setAppRaterTargetIndex(targetIndex);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 when the platform has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Any non-zero value means on; a missing setting reads as 0, off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Bytes of the internal (data) storage. */
    public static long getTotalStorage() {
        // The whole file system that holds the data directory.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getFreeStorage() {
        // Only the bytes available to apps, so it can be less than total minus used.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** A byte count in the largest unit that keeps it at 1 or more, such as "12.3 GB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides while the value is at least 1024 and a larger unit is left: 1536 gives "1.5 KB",
        // 500 gives "500.0 B", and 2048 TB stays "2048.0 TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps a point as the decimal mark whatever setLanguage made the default.
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    public static int toFahrenheit(int celsius) {
        // Integer maths truncates toward zero: 21 °C gives 189 / 5 = 37, so 69 (exactly 69.8); −1
        // gives −9 / 5 = −1, so 31 (exactly 30.2).
        return celsius * 9 / 5 + 32;
    }

    /** The system brightness setting, 0 to 255. */
    public static int getScreenBrightness(Context context) {
        // 0 when the setting cannot be read.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** Starts the target package's launch activity, if it has one. */
    public static void launchApp(Context context, Activity activity, LaunchTarget target, Bundle options) {
        // The launch intent is chosen by package alone; it is null when the package has no
        // launcher activity or is not installed, and then nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(target.packageName);
        if (intent != null) {
            activity.startActivity(intent, options);
        }
    }

    /**
     * The launchable activities of the other installed apps. Their icons go into a new
     * AppState.iconCache, keyed "activity##package".
     */
    public static ArrayList<AppInfo> loadIconList() {
        Context context = MyApplication.appContext;
        PackageManager packageManager = context.getPackageManager();
        // MAIN with LAUNCHER matches the activities a launcher lists.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        HashMap<String, Drawable> icons = new HashMap<>();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            // This launcher's own entries are left out.
            if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                AppInfo app = new AppInfo();
                app.label = resolveInfo.loadLabel(packageManager).toString();
                app.packageName = resolveInfo.activityInfo.packageName;
                app.className = resolveInfo.activityInfo.name;
                apps.add(app);
                // An app with several launcher activities gets one entry and one icon per
                // activity, since the key includes the class.
                icons.put(app.className + "##" + app.packageName, resolveInfo.loadIcon(packageManager));
            }
        }
        // A new map replaces the old one wholesale, so icons of removed apps go with it.
        AppState.iconCache = icons;
        return apps;
    }

    /**
     * The activity's icon, through the given package manager or else the context's; the default
     * icon when the activity is not installed.
     */
    public static Drawable loadAppIcon(Context context, String packageName, String className, PackageManager packageManager, Drawable defaultIcon) {
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        try {
            // A component that is not installed throws NameNotFoundException, and the given
            // default (often null) is returned.
            return packageManager.getActivityIcon(new ComponentName(packageName, className));
        } catch (PackageManager.NameNotFoundException e) {
            return defaultIcon;
        }
    }

    /**
     * Keeps an icon view's item on it: the type, folder list, activity and package as the tags
     * ThemeRefreshTask reads, the label as its content description. The id, extras and config
     * stay with the caller.
     */
    public static void applyItem(View view, String label, String className, String packageName, int id, String type, String extras, List<AppEntry> folderItems, IconConfig config) {
        // setTag with a key needs a resource id, hence the string resources as keys.
        view.setTag(R.string.TAG_ICON_TYPE, type);
        view.setTag(R.string.TAG_FOLDER_LIST, folderItems);
        view.setTag(R.string.TAG_APP_ACTIVITY_NAME, className);
        view.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
        // The label doubles as the view's accessibility text.
        view.setContentDescription(label);
    }

    /**
     * A rounded background: fill and stroke as "RRGGBB" or "AARRGGBB" without '#'.
     */
    public static void setRoundedBackground(View view, String fillHex, String strokeHex, int strokeWidth, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#" + fillHex));
        background.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        // The radius is in pixels.
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }

    /**
     * Hides the system keyboard from the focused field.
     */
    public static void hideKeyboard(Activity activity) {
        // With nothing focused there is no window to hide the keyboard from, so nothing happens.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The notes fields use the in-app keyboard while a keyboard number (1 or 2) is chosen.
     */
    public static boolean isCustomKeyboardEnabled() {
        // Reads the shared Prefs.instance, which must exist by then.
        return Prefs.instance.getKeyboardNumber() > 0;
    }

    /**
     * A dock icon for the entry, placed by the config (width, height, rules, x, y): a
     * FolderIconView for a "FOLDER" entry, else an AppIconView with the app's icon drawn in the
     * app-list type Prefs holds. applyItem tags it as ThemeRefreshTask reads it. A tap on an app
     * launches it, a long press calls the Launcher's long-press hook.
     */
    public static View createAppIcon(final Context context, final Activity activity, final AppEntry entry, IconConfig config, int mode, Prefs prefs) {
        // The icon views read what the caller filled under these names.
        config.size = config.width;
        config.labelColor = config.textColor;
        config.color = config.themeColor;
        config.showLabels = config.showLabel;
        // One percentage feeds all three icon scales.
        config.iconPercent = config.iconSizePercent;
        config.iconScale = config.iconSizePercent;
        config.folderIconPercent = config.iconSizePercent;
        RelativeLayout icon;
        // No tap listener is set here for folders; only the long press below, if enabled.
        if ("FOLDER".equals(entry.type)) {
            icon = new FolderIconView(context, entry, config);
        } else {
            // The app-list type from Prefs decides how the icon draws, and config.width is its
            // width.
            AppIconView appIcon = new AppIconView(context, config, prefs.getSelectedAppListType(), config.width);
            appIcon.label = entry.label;
            // Null when the activity is not installed, since the default passed is null.
            appIcon.setIcon(loadAppIcon(context, entry.packageName, entry.className, null, null));
            icon = appIcon;
            // With enableClick false an app icon gets no tap action.
            if (config.enableClick) {
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LaunchTarget target = new LaunchTarget();
                        target.packageName = entry.packageName;
                        // Only the package is set, so its launch activity starts, not necessarily
                        // entry.className.
                        launchApp(context, activity, target, null);
                    }
                });
            }
        }
        applyItem(icon, entry.label, entry.className, entry.packageName, entry.id, entry.type, entry.extras, entry.folderItems, config);
        icon.setWillNotDraw(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width, config.height);
        // Each verb is added with no anchor, as for ALIGN_PARENT_BOTTOM; a null rules array throws
        // here.
        for (int rule : config.rules) {
            params.addRule(rule);
        }
        icon.setLayoutParams(params);
        // setX and setY set the final position in the parent by adjusting translation, on top of
        // where the rules place the view.
        icon.setX(config.x);
        icon.setY(config.y);
        if (config.enableLongClick) {
            icon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Launcher.handleLongPress();
                    return true;
                }
            });
        }
        return icon;
    }
}
