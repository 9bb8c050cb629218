/*
 * Typed getters and setters over a PreferenceStore, each pairing one string-resource key with a
 * value type and a default that applies while nothing is stored. Where both a setter and a getter
 * exist for a setting, they use the same key, so a written value comes back from its getter. A few
 * getters, such as getQuoteIndex, getTemperature and getTemperatureUnit, only delegate to another
 * getter, and setIconPackName also starts a background reload of the icon list.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.utils.MyApplication;

public class Prefs extends PreferenceStore {

    /**
     * Created once when Prefs is first loaded, from whatever MyApplication.appContext holds at
     * that moment, so that context must be set before any code touches this class.
     */
    public final static Prefs instance = new Prefs(MyApplication.appContext);

    public Prefs(Context context) {
        super(context, "com.lw.modishlauncher2");
    }

    /**
     * The font path comes from the typeface key and falls back to getFontName, which itself falls
     * back to a bundled file under fonts/. Each call builds a new Typeface, and
     * Typeface.createFromAsset throws a RuntimeException when the path names no asset.
     */
    public Typeface getTypeface() {
        String defaultFont = getFontName();
        String fontName = getPreferences().getString(context.getString(R.string.pref_key__typeface), defaultFont);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        return typeface;
    }

    public void setAdsCountValue(int value) {
        putInt(R.string.pref_key__ads_count_value_key, value);
    }

    public void setAppRaterTargetIndex(int value) {
        putInt(R.string.pref_key__app_rater_target_index, value);
    }

    public void setCanShowAds(boolean value) {
        putBoolean(R.string.pref_key__can_show_ads, value);
    }

    public void setDarkMode(boolean value) {
        putBoolean(R.string.pref_key__dark_mode, value);
    }

    /**
     * Day settings come in min and max pairs for days 1 to 6, each with its own key; they are
     * written here and read by the matching getDay getters further down.
     */
    public void setDay1Max(int value) {
        putInt(R.string.pref_key__day1_max, value);
    }

    public void setDay1Min(int value) {
        putInt(R.string.pref_key__day1_min, value);
    }

    public void setDay2Max(int value) {
        putInt(R.string.pref_key__day2_max, value);
    }

    public void setDay2Min(int value) {
        putInt(R.string.pref_key__day2_min, value);
    }

    public void setDay3Max(int value) {
        putInt(R.string.pref_key__day3_max, value);
    }

    public void setDay3Min(int value) {
        putInt(R.string.pref_key__day3_min, value);
    }

    public void setDay4Max(int value) {
        putInt(R.string.pref_key__day4_max, value);
    }

    public int getDay1Max() {
        // While nothing is stored, the default is recomputed by ViewUtils.defaultDayMax(7) on each
        // read; every day max getter passes the same 7, and every day min getter passes 7 to
        // defaultDayMin.
        return getInt(R.string.pref_key__day1_max, ViewUtils.defaultDayMax(7));
    }

    public void setDay4Min(int value) {
        putInt(R.string.pref_key__day4_min, value);
    }

    public int getDay1Min() {
        return getInt(R.string.pref_key__day1_min, ViewUtils.defaultDayMin(7));
    }

    public void setDay5Max(int value) {
        putInt(R.string.pref_key__day5_max, value);
    }

    public int getDay2Max() {
        return getInt(R.string.pref_key__day2_max, ViewUtils.defaultDayMax(7));
    }

    public void setDay5Min(int value) {
        putInt(R.string.pref_key__day5_min, value);
    }

    public int getDay2Min() {
        return getInt(R.string.pref_key__day2_min, ViewUtils.defaultDayMin(7));
    }

    public void setDay6Max(int value) {
        putInt(R.string.pref_key__day6_max, value);
    }

    public int getDay3Max() {
        return getInt(R.string.pref_key__day3_max, ViewUtils.defaultDayMax(7));
    }

    public void setDay6Min(int value) {
        putInt(R.string.pref_key__day6_min, value);
    }

    public int getDay3Min() {
        return getInt(R.string.pref_key__day3_min, ViewUtils.defaultDayMin(7));
    }

    /**
     * The icon list is then loaded again off the main thread and the app list shows it.
     */
    public void setIconPackName(String value) {
        // The value is stored before the reload thread starts, and the thread receives
        // Launcher.loader as it is read now. Its main-thread step reads that loader's
        // onLoadedCallback, so Launcher.loader must be set before this is called.
        putString(R.string.pref_key__icon_pack_name, value);
        new Thread(new ThemeRefreshDone(Launcher.loader)).start();
    }

    public int getDay4Max() {
        return getInt(R.string.pref_key__day4_max, ViewUtils.defaultDayMax(7));
    }

    public void setDarkModeChanged(boolean value) {
        putBoolean(R.string.pref_key__is_dark_mode_changed, value);
    }

    public int getDay4Min() {
        return getInt(R.string.pref_key__day4_min, ViewUtils.defaultDayMin(7));
    }

    public void setHiddenAppLockDone(boolean value) {
        putBoolean(R.string.pref_key__is_hidden_app_lock_done, value);
    }

    public int getDay5Max() {
        return getInt(R.string.pref_key__day5_max, ViewUtils.defaultDayMax(7));
    }

    public void setPackageRemoved(boolean value) {
        putBoolean(R.string.pref_key__is_package_removed, value);
    }

    public int getDay5Min() {
        return getInt(R.string.pref_key__day5_min, ViewUtils.defaultDayMin(7));
    }

    public void setPasswordChanged(boolean value) {
        putBoolean(R.string.pref_key__is_password_changed, value);
    }

    public int getDay6Max() {
        return getInt(R.string.pref_key__day6_max, ViewUtils.defaultDayMax(7));
    }

    public void setPlaySongCompleted(Boolean value) {
        putBoolean(R.string.pref_key__is_play_song_completed, value);
    }

    public int getDay6Min() {
        return getInt(R.string.pref_key__day6_min, ViewUtils.defaultDayMin(7));
    }

    public void setRepeatOn(Boolean value) {
        putBoolean(R.string.pref_key__is_repeat_on, value);
    }

    public String getFontName() {
        return getString(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
    }

    public void setShuffleOn(Boolean value) {
        putBoolean(R.string.pref_key__is_shuffle_on, value);
    }

    public int getFontSize() {
        return getInt(R.string.pref_key__font_size, 0);
    }

    public void setLastRefreshTime(String value) {
        putString(R.string.pref_key__last_refresh_time, value);
    }

    public int getIconBaseHeightPer() {
        return getInt(R.string.pref_key__icon_base_height_per, 100);
    }

    public void setQuotesSeqNo(int value) {
        putInt(R.string.pref_key__quotes_seq_no, value);
    }

    public int getIconBaseWidthPer() {
        return getInt(R.string.pref_key__icon_base_width_per, 100);
    }

    public void setRecentApps(String value) {
        putString(R.string.pref_key__recent_apps, value);
    }

    public String getIconPackName() {
        // The default pack name equals the store name passed in the constructor, the app's own
        // package string.
        return getString(R.string.pref_key__icon_pack_name, "com.lw.modishlauncher2");
    }

    public void setSavedPassword(String value) {
        putString(R.string.pref_key__saved_password, value);
    }

    public String getIconShapeColor() {
        // Colors are stored as six hex digits without a leading '#', as in this default and in
        // getThemeColor's.
        return getString(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public void setSongIndex(int value) {
        putInt(R.string.pref_key__song_index, value);
    }

    public void setTempArtistName(String value) {
        putString(R.string.pref_key__temp_artist_name, value);
    }

    public boolean isHiddenAppLockDone() {
        return getBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
    }

    public void setTempSongName(String value) {
        putString(R.string.pref_key__temp_song_name, value);
    }

    public boolean isRepeatOn() {
        return getBoolean(R.string.pref_key__is_repeat_on, false);
    }

    public void setWallpaperColorIndex(int value) {
        putInt(R.string.pref_key__wallpaper_color_index, value);
    }

    public boolean isShuffleOn() {
        return getBoolean(R.string.pref_key__is_shuffle_on, false);
    }

    public void setWallpaperNumber(int value) {
        putInt(R.string.pref_key__wallpaper_number, value);
    }

    public boolean isTermConditionDialogOpen() {
        // Defaults to true, so the terms dialog counts as open until TermsDismissClickListener
        // stores false under this key.
        return getBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    public int getKeyboardNumber() {
        return getInt(R.string.pref_key__keyboard_number, 1);
    }

    public void setKeyboardNumber(int value) {
        putInt(R.string.pref_key__keyboard_number, value);
    }

    public String getLastRefreshTime() {
        // The default is a fixed timestamp string, returned while no refresh time has been stored.
        return getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
    }

    public int getIconShapeNumber() {
        return getInt(R.string.pref_key__icon_shape_number, 0);
    }

    public int getPagerAnimationNumber() {
        return getInt(R.string.pref_key__pager_animation_number, 9);
    }

    public int getQuotesSeqNo() {
        return getInt(R.string.pref_key__quotes_seq_no, 0);
    }

    public int getQuoteIndex() {
        // Alias for getQuotesSeqNo; both read the same key with default 0.
        return getQuotesSeqNo();
    }

    public String getRecentApps() {
        // Defaults to null, not an empty string, so callers must handle a missing value.
        return getString(R.string.pref_key__recent_apps, null);
    }

    public String getSelectedAppListType() {
        return getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public boolean isShowAds() {
        // isShowAds and isShowTestAds both default to false; setCanShowAds writes a different key
        // from either of them.
        return getBoolean(R.string.pref_key__show_ads_key, false);
    }

    public boolean isShowTestAds() {
        return getBoolean(R.string.pref_key__show_test_ads, false);
    }

    public String getTempCity() {
        return getString(R.string.pref_key__temp_city, "New York");
    }

    public String getTempCondition() {
        return getString(R.string.pref_key__temp_condition, "Clear");
    }

    public int getTempCurrent() {
        // With nothing stored, the weather getters return a consistent set: min 5, current 7, max
        // 10, unit "C".
        return getInt(R.string.pref_key__temp_current, 7);
    }

    public int getTemperature() {
        // getTemperature and getTemperatureUnit are aliases for getTempCurrent and getTempUnit.
        return getTempCurrent();
    }

    public int getTempMax() {
        return getInt(R.string.pref_key__temp_max, 10);
    }

    public int getTempMin() {
        return getInt(R.string.pref_key__temp_min, 5);
    }

    public String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public String getTemperatureUnit() {
        return getTempUnit();
    }

    public String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "00FF00");
    }

    public int getWallpaperNumber() {
        return getInt(R.string.pref_key__wallpaper_number, 4);
    }

    public boolean isDarkMode() {
        // Dark mode defaults to true, so a fresh install reads as dark until setDarkMode stores
        // false.
        return getBoolean(R.string.pref_key__dark_mode, true);
    }
}
