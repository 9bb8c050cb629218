/*
 * The settings list keeps two parallel lists, labels and actions, filled only through addEntry in
 * onCreateView. A tapped row's position picks the action at the same index, so the order of the
 * addEntry calls sets both the row order and what each row does. The static helpers take a
 * Launcher and can be called on their own. onBackPressed and onHomePressed use the launcher field,
 * so they rely on onCreateView having run.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.customkeyboard.KeyboardChoiceAdapter;

import java.util.ArrayList;

import app.colorpicker.ColorPickerDialog;
import app.colors.ColorCallback;
import app.core.AppState;
import app.core.Prefs;
import app.core.ViewUtils;
import app.language.LanguageFragment;
import app.support.ImageCropUtils;
import launcher.page.BaseFragment;

/**
 * The settings screen: a list of the settings the launcher keeps, each opening its own screen or dialog.
 */
public class ThemeSettingsScreen extends BaseFragment {

    /**
     * Set from getActivity in onCreateView; the lambdas and the back and home handlers read it.
     */
    public Launcher launcher;
    /**
     * Labels, matched by index with actions; entries.get(i) is the text of the row whose tap runs
     * actions.get(i).
     */
    public final ArrayList<String> entries = new ArrayList<>();
    public final ArrayList<Runnable> actions = new ArrayList<>();

    /** Opens the colour picker on the stored theme colour. */
    public static void pickThemeColor(Launcher launcher) {
        // The stored theme colour has no "#", and the picker starts on the parsed int.
        int color = Color.parseColor("#" + launcher.prefs.getThemeColor());
        new ColorPickerDialog(launcher, color, new ColorCallback(launcher)).dialog.show();
    }

    /** Steps the stored wallpaper number to the next style (after 115 back to 1) and shows it. */
    public static void nextWallpaper(Launcher launcher) {
        // Steps through 1 to 115: 7 becomes 8, 115 becomes 1, and a stored 0 becomes 1.
        launcher.prefs.setWallpaperNumber(launcher.prefs.getWallpaperNumber() % 115 + 1);
        showWallpaper(launcher);
    }

    /** Puts createWallpaperView's view for the stored number and theme colour in place of the wallpaper. */
    public static void showWallpaper(Launcher launcher) {
        // wallpaperView must already have a parent, or the cast result is null and the next line
        // throws.
        ViewGroup parent = (ViewGroup) launcher.wallpaperView.getParent();
        // The index is read before the removal so that the new view goes back into the same slot,
        // keeping its place in the drawing order among its siblings.
        int index = parent.indexOfChild(launcher.wallpaperView);
        parent.removeViewAt(index);
        launcher.wallpaperView = ImageCropUtils.createWallpaperView(launcher.prefs.getWallpaperNumber(), launcher, AppState.pagerState.screenWidth, AppState.pagerState.screenHeight, AppState.pagerState.themeColor, -1, false);
        // The new view fills the parent, whatever params the old one had.
        parent.addView(launcher.wallpaperView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addEntry(int labelRes, Runnable action) {
        // getResources needs the fragment attached, which holds while onCreateView runs.
        entries.add(getResources().getString(labelRes));
        actions.add(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a Launcher, otherwise the cast throws.
        launcher = (Launcher) getActivity();
        Prefs prefs = launcher.prefs;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Same colours as the language screen.
        String backgroundColor = prefs.isDarkMode() ? "000000" : "FFFFFF";
        final String textColor = prefs.isDarkMode() ? "FFFFFF" : "000000";
        String iconColor = prefs.isDarkMode() ? "D3D3D3" : "000000";
        String dividerColor = prefs.isDarkMode() ? "282828" : "E8E8E8";
        final Typeface typeface = prefs.getTypeface();

        // The order here is the row order: 0 theme colour, 1 wallpaper, 2 language, 3 keyboard.
        addEntry(R.string.themeColor, () -> pickThemeColor(launcher));
        addEntry(R.string.wallpaper, () -> nextWallpaper(launcher));
        addEntry(R.string.language, () -> ViewUtils.openScreen(launcher, new LanguageFragment()));
        addEntry(R.string.keyboard, () -> KeyboardChoiceAdapter.showChoice(launcher));

        LinearLayout root = new LinearLayout(launcher);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Touches on empty space stop here rather than reaching the pages below.
        root.setOnClickListener(new ViewUtils.ClickConsumer());

        // On a 1080-pixel-wide screen the bar is 135 high and the back button a 135 square with 33
        // padding.
        int barHeight = screenWidth / 8;
        LinearLayout topBar = new LinearLayout(launcher);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, barHeight));
        root.addView(topBar);
        ImageView back = new ImageView(launcher);
        back.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        back.setPadding(barHeight / 4, barHeight / 4, barHeight / 4, barHeight / 4);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        back.setImageDrawable(launcher.resourceLoader.getDrawable(R.drawable.ic_back));
        back.setOnClickListener(v -> ViewUtils.goBack(launcher));
        topBar.addView(back);
        TextView title = new TextView(launcher);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, barHeight, 1f);
        // The title takes the space left after the back button and gives up a right margin of the
        // same width, so its text centres on the screen; at 1080 wide it runs from 135 to 945,
        // centred on 540.
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.settings);
        ViewUtils.styleText(title, 18, prefs.getFontSize(), textColor, typeface, 1);
        topBar.addView(title);

        View divider = new View(launcher);
        // A one-pixel line between the bar and the list.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        root.addView(divider);

        ListView list = new ListView(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        list.setDividerHeight(0);
        // At 1080 wide each row is 180 high with 54 of side padding.
        final int itemHeight = screenWidth / 6;
        final int padding = screenWidth / 20;
        list.setAdapter(new ArrayAdapter<String>(launcher, R.layout.language_textview, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates R.layout.language_textview or reuses convertView and sets
                // the label; the layout's root must be a TextView for the cast. Size, gravity and
                // style are set again on every call, so a recycled row never keeps stale settings.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
                row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                row.setPadding(padding, 0, padding, 0);
                ViewUtils.styleText(row, 14, prefs.getFontSize(), textColor, typeface, 0);
                return row;
            }
        });
        // position indexes actions directly, which holds because the adapter shows entries in the
        // same order.
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> actions.get(position).run());
        root.addView(list);
        return root;
    }

    @Override
    public boolean onBackPressed() {
        ViewUtils.goBack(launcher);
        // Returning true marks the key as handled after going back one screen.
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home closes every open page at once instead of stepping back one.
        ViewUtils.closeAllPages(launcher);
        return true;
    }
}
