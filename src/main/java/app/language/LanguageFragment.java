/*
 * Builds, entirely in code, a full-screen page that lists selectable display languages and applies
 * the tapped one. onCreateView reads sizes, typeface and a dark or light palette from the host
 * launcher's preferences, fills the languages list through addLanguage, then stacks a top bar, a
 * one-pixel divider and a ListView. Tapping a row saves the choice, switches the default locale
 * and resource configuration, and then rewrites the text of every already-built launcher view it
 * can reach, because those views do not reread their strings themselves. Back and home presses are
 * routed to the launcher's page navigation.
 */
package app.language;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import app.controller.NotesController;

import app.core.AppState;
import app.core.Prefs;
import app.core.ResourceLoader;
import app.core.ViewUtils;

import app.font.TypefaceTarget;

import launcher.page.BaseFragment;

import styling.TextStyleTarget;

import ui.EditTextStyler;
import ui.ResourceStrings;
import ui.ToastUtils;
import ui.ViewTextSetter;

import widgets.BrightnessView;
import widgets.CalendarWidget;
import widgets.ClockView;
import widgets.StorageGauge;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageFragment extends BaseFragment {
    /**
     * Display width in pixels; every size on the page is a fraction of it, so the layout scales
     * with the screen.
     */
    public int screenWidth;
    /**
     * One sixtieth of the screen width, e.g. 18 px on a 1080 px screen, used as the list rows'
     * padding step.
     */
    public int padUnit;
    public Launcher launcher;
    public Context context;
    public Prefs preferences;
    public ResourceLoader resources;
    public int fontSize;
    /**
     * The four colour fields hold six-digit hex strings without a leading '#'; each use prepends
     * '#' before Color.parseColor.
     */
    public String textColor;
    public String iconColor;
    public String backgroundColor;
    public String dividerColor;
    public Typeface typeface;
    /**
     * Filled by addLanguage during onCreateView; the adapter and the click handler both index it
     * by list position, so its order is the on-screen order.
     */
    public ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // The host activity must be a Launcher; the page reads its preferences, resource loader
        // and many shared views through this reference.
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division, e.g. 1080 / 60 = 18.
        padUnit = screenWidth / 60;
        preferences = launcher.prefs;
        resources = launcher.resourceLoader;
        typeface = preferences.getTypeface();
        fontSize = preferences.getFontSize();
        // Dark mode picks black background, white text, light grey icons and a dark divider;
        // otherwise the inverse palette is used.
        if (preferences.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }

        // Each entry pairs a displayed name with the code that the click handler stores and turns
        // into a Locale; the order here is the list order.
        addLanguage("العربية(Arabic) ", "ar");
        addLanguage("Azərbaycan (Azerbaijani)", "az");
        // The two Chinese codes carry a region part and are mapped to predefined locales in the
        // click handler instead of going through new Locale(code).
        addLanguage("简体中文 (Chinese simplified)", "zh-rCN");
        addLanguage("中國傳統的 (Chinese traditional)", "zh-rTW");
        addLanguage("Hrvatski (Croatian)", "hr");
        addLanguage("čeština (Czech)", "cs");
        addLanguage("dansk (Danish)", "da");
        addLanguage("English", "en");
        addLanguage("Pilipino (Filipino)", "fil");
        addLanguage("Vied\u00E4 loppuun (Finish)", "fi");
        addLanguage("français (French)", "fr");
        addLanguage("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka");
        addLanguage("Deutsche (German)", "de");
        addLanguage("ελληνικά (Greek)", "el");
        addLanguage("עִברִית (Hebrew)", "iw");
        addLanguage("हिंदी (Hindi)", "hi");
        addLanguage("Magyar (Hungarian)", "hu");
        addLanguage("bahasa Indonesia (Indonesian)", "in");
        addLanguage("italiano (Italian)", "it");
        addLanguage("日本語 (Japanese)", "ja");
        addLanguage("한국어 (Korean)", "ko");
        addLanguage("ລາວ (Lao)", "lo");
        addLanguage("Latvietis (Latvian)", "lv");
        addLanguage("Lietuvis (Lithuanian)", "lt");
        addLanguage("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)", "mk");
        addLanguage("Melayu (Malay)", "ms");
        addLanguage("norsk (Norwegian)", "no");
        addLanguage("\ufffd?\u0627\u0631\u0633\u06cc(Persian)", "fa");
        addLanguage("Polskie (Polish)", "pl");
        addLanguage("português (Portugues)", "pt");
        addLanguage("Română (Romanian)", "ro");
        addLanguage("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)", "ru");
        addLanguage("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)", "sr");
        addLanguage("slovenský (Slovak)", "sk");
        addLanguage("svenska (Swedish)", "sv");
        addLanguage("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)", "ta");
        addLanguage("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)", "te");
        addLanguage("Español (Spanish)", "es");
        addLanguage("ไทย (Thai)", "th");
        addLanguage("Türk (Turkish)", "tr");
        addLanguage("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)", "uk");
        addLanguage("Ti\u1EBFng Vi\u1EC7t (Vietnamese)", "vi");

        final RelativeLayout backgroundRelativeLayout = new RelativeLayout(context);
        backgroundRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backgroundRelativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Setting a click listener makes the root view clickable, so taps on empty parts of the
        // page are consumed here instead of reaching views behind it.
        backgroundRelativeLayout.setOnClickListener(new ViewUtils.ClickConsumer());

        final LinearLayout languageLinearLayout = new LinearLayout(context);
        languageLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        languageLinearLayout.setOrientation(LinearLayout.VERTICAL);
        languageLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        backgroundRelativeLayout.addView(languageLinearLayout);

        final LinearLayout topBarLinearLayout = new LinearLayout(context);
        // The top bar is one eighth of the screen width tall, e.g. 135 px on a 1080 px screen.
        topBarLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 8));
        topBarLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        languageLinearLayout.addView(topBarLinearLayout);
        ImageView backImageView = new ImageView(context);
        // The back icon is a square as tall as the bar, with a quarter of that height as padding
        // on every side, e.g. 135 px with 33 px padding.
        backImageView.setLayoutParams(new LinearLayout.LayoutParams(topBarLinearLayout.getLayoutParams().height, topBarLinearLayout.getLayoutParams().height));
        backImageView.setPadding(topBarLinearLayout.getLayoutParams().height / 4, topBarLinearLayout.getLayoutParams().height / 4, topBarLinearLayout.getLayoutParams().height / 4, topBarLinearLayout.getLayoutParams().height / 4);
        backImageView.setColorFilter(Color.parseColor("#" + iconColor));
        backImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_back));
        topBarLinearLayout.addView(backImageView);
        backImageView.setOnClickListener(new BackClickListener(this));
        TextView languageTextView = new TextView(context);
        // Weight 1 lets the title take the space left after the back icon.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(topBarLinearLayout.getLayoutParams().width, topBarLinearLayout.getLayoutParams().height, 1f);
        // A right margin equal to the icon width balances the icon on the left, so the centred
        // title sits in the middle of the whole screen.
        titleParams.setMargins(0, 0, topBarLinearLayout.getLayoutParams().height, 0);
        languageTextView.setLayoutParams(titleParams);
        languageTextView.setText(resources.getString(R.string.language));
        ViewUtils.styleText(languageTextView, 18, fontSize, textColor, typeface, 1);
        languageTextView.setGravity(Gravity.CENTER);
        topBarLinearLayout.addView(languageTextView);

        final RelativeLayout viewRelativeLayout = new RelativeLayout(context);
        // One-pixel strip in the divider colour separating the top bar from the list.
        viewRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        viewRelativeLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        languageLinearLayout.addView(viewRelativeLayout);

        ColorDrawable dividerDrawable = new ColorDrawable(Color.parseColor("#" + dividerColor));
        ListView languageListView = new ListView(context);
        languageListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        languageLinearLayout.addView(languageListView);
        languageListView.setDivider(dividerDrawable);
        languageListView.setDividerHeight(1);
        // Each row is one sixth of the screen width tall, e.g. 180 px on a 1080 px screen.
        final int itemHeight = screenWidth / 6;
        // ArrayAdapter with a single layout resource requires that layout's root to be a TextView,
        // which the cast below relies on.
        languageListView.setAdapter(new ArrayAdapter<LanguageFragment.LanguageItem>(context, R.layout.language_textview, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // super.getView inflates or reuses the row; its default text would come from
                // LanguageItem.toString, which is not overridden, so the name is set explicitly
                // below.
                View view = super.getView(position, convertView, parent);
                TextView languageTextView = (TextView) view;
                languageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
                languageTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                languageTextView.setText(languages.get(position).name);
                // Horizontal padding of three pad units, e.g. 54 px when padUnit is 18.
                languageTextView.setPadding(padUnit * 3, 0, padUnit * 3, 0);
                ViewUtils.styleText(languageTextView, 14, fontSize, textColor, typeface, 0);
                return view;
            }
        });
        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag, display name and code are saved before the locale switch, so the
                // choice persists across restarts.
                preferences.putBoolean(R.string.pref_key__is_language_changed, true);
                preferences.putString(R.string.pref_key__language_name, languages.get(position).name);
                RelativeLayout dialogLayout = AppState.dialogLayout;
                // The shared dialog layout may not exist yet, hence the null check.
                if (dialogLayout != null)
                    dialogLayout.setVisibility(View.GONE);
                Context context = LanguageFragment.this.context;
                String languageCode = languages.get(position).code;
                preferences.putString(R.string.pref_key__language_code, languageCode);
                Locale locale = new Locale(languageCode);
                // "zh-rTW" and "zh-rCN" would otherwise become one unusual language value, so they
                // are replaced by the traditional and simplified Chinese locales.
                if (languageCode.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (languageCode.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
                // Default locale and resource configuration are both updated so that later
                // getString calls and DateFormat output use the new language.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                // From here on, string lookups through this context's resources return the chosen
                // language, which every refresh below depends on.
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
                ToastUtils.show(resources, R.string.languageset, context, Toast.LENGTH_SHORT);
                ViewUtils.closeAllPages(launcher);
                // Views built earlier keep their old text, so the shared labels are refreshed and
                // each screen below is patched by hand; each block is guarded because that screen
                // may never have been created.
                ViewUtils.refreshLabels(launcher.pageContainer, launcher.prefs);
                if (launcher.themeColorLabel != null) {
                    ViewTextSetter.setText(launcher.appContext, R.string.themeColor, launcher.themeColorLabel);
                    launcher.themeColorLabel.invalidate();
                }
                if (launcher.wallpaperLabel != null) {
                    ViewTextSetter.setText(launcher.appContext, R.string.wallpaper, launcher.wallpaperLabel);
                    launcher.wallpaperLabel.invalidate();
                }
                if (launcher.settingsLabel != null) {
                    ViewTextSetter.setText(launcher.appContext, R.string.settings, launcher.settingsLabel);
                    launcher.settingsLabel.invalidate();
                }
                if (launcher.notesScreen != null) {
                    if (launcher.notesScreen.titleContainer != null) {
                        // Relies on the title container's first child being a RelativeLayout whose
                        // first child is the EditText; another structure throws
                        // ClassCastException.
                        EditText editText = (EditText) ((RelativeLayout) launcher.notesScreen.titleContainer.getChildAt(0)).getChildAt(0);
                        EditTextStyler.setHint(launcher.notesScreen.context, R.string.title, editText);
                    }
                    if (launcher.notesScreen.descriptionContainer != null) {
                        EditText editText = (EditText) ((RelativeLayout) launcher.notesScreen.descriptionContainer.getChildAt(0)).getChildAt(0);
                        EditTextStyler.setHint(launcher.notesScreen.context, R.string.description, editText);
                    }
                    if (launcher.notesScreen.headingView != null) {
                        ViewTextSetter.setText(launcher.notesScreen.context, R.string.notes, launcher.notesScreen.headingView);
                        launcher.notesScreen.headingView.invalidate();
                    }
                    // The add-note button is reached through the shared pager state; its first
                    // child must be a LinearLayout holding the label TextView first.
                    if (AppState.pagerState.notesLayout.getAddNoteStartButtonBV() != null) {
                        TextView textView = (TextView) ((LinearLayout) AppState.pagerState.notesLayout.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0);
                        ViewTextSetter.setText(launcher.notesScreen.context, R.string.addnote, textView);
                    }
                }
                if (launcher.musicPlayer != null) {
                    if (launcher.musicPlayer.emptyLabel != null) {
                        ViewTextSetter.setText(launcher.musicPlayer.context, R.string.no_song_in_the_list, launcher.musicPlayer.emptyLabel);
                        launcher.musicPlayer.emptyLabel.invalidate();
                    }
                    // Song and singer labels are reset to the unknown text only while
                    // read-external-storage permission is not granted; with it, they keep their
                    // current text.
                    if (ContextCompat.checkSelfPermission(launcher.musicPlayer.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (AppState.pagerState.musicPlayer.getSongNameView() != null) {
                            TextView textView = AppState.pagerState.musicPlayer.getSongNameView();
                            ViewTextSetter.setText(launcher.musicPlayer.context, R.string.Unknown, textView);
                        }
                        if (AppState.pagerState.musicPlayer.getSingerNameView() != null) {
                            TextView textView = AppState.pagerState.musicPlayer.getSingerNameView();
                            ViewTextSetter.setText(launcher.musicPlayer.context, R.string.Unknown, textView);
                        }
                    }
                }
                if (Launcher.loader.clockWidget != null) {
                    ClockView clockView = (ClockView) Launcher.loader.clockWidget;
                    // Follows the device's 24-hour setting: "HH" with no AM/PM marker, or "hh"
                    // with the marker formatted in the new locale.
                    if (DateFormat.is24HourFormat(clockView.context)) {
                        clockView.hourPattern = "HH";
                        clockView.amPm = "";

                    } else {
                        clockView.hourPattern = "hh";
                        clockView.amPm = (String) DateFormat.format("aa", clockView.calendar);
                    }
                    // Hour and minute strings are recomputed from the clock's own calendar so the
                    // widget redraws in the new format without waiting for its next tick.
                    clockView.hour = (String) DateFormat.format(clockView.hourPattern, clockView.calendar);
                    clockView.minute = (String) DateFormat.format("mm", clockView.calendar);
                    clockView.invalidate();
                }
                if (Launcher.loader.calendarWidget != null) {
                    CalendarWidget calendarSelf = (CalendarWidget) Launcher.loader.calendarWidget;
                    // All seven weekday labels are reloaded from the updated resources before the
                    // calendar is asked to refresh.
                    calendarSelf.sunLabel = ResourceStrings.get(calendarSelf.context, R.string.sun);
                    calendarSelf.monLabel = ResourceStrings.get(calendarSelf.context, R.string.mon);
                    calendarSelf.tueLabel = ResourceStrings.get(calendarSelf.context, R.string.tue);
                    calendarSelf.wedLabel = ResourceStrings.get(calendarSelf.context, R.string.wed);
                    calendarSelf.thuLabel = ResourceStrings.get(calendarSelf.context, R.string.thu);
                    calendarSelf.friLabel = ResourceStrings.get(calendarSelf.context, R.string.fri);
                    calendarSelf.satLabel = ResourceStrings.get(calendarSelf.context, R.string.sat);
                    calendarSelf.scheduleRefresh();
                }

                if (Launcher.loader.brightnessWidget != null) {
                    BrightnessView brightnessView = (BrightnessView) Launcher.loader.brightnessWidget;
                    brightnessView.title = brightnessView.context.getResources().getString(R.string.brightness);
                    brightnessView.invalidate();
                }
                // Each registered typeface target is reset; the list may be null when nothing
                // registered.
                if (Launcher.loader.typefaceTargets != null)
                    for (TypefaceTarget target :
                            Launcher.loader.typefaceTargets) {
                        target.reset();
                    }
                if (Launcher.loader.storageGauge != null) {
                    StorageGauge storageGauge = (StorageGauge) Launcher.loader.storageGauge;
                    storageGauge.usedLabel = storageGauge.context.getResources().getString(R.string.used);
                    storageGauge.freeLabel = storageGauge.context.getResources().getString(R.string.free);
                    storageGauge.invalidate();
                }
                // Each registered text-style target is refreshed in turn.
                if (Launcher.loader.textStyleTargets != null)
                    for (TextStyleTarget target :
                            Launcher.loader.textStyleTargets) {
                        target.refresh();
                    }
                if (Launcher.loader.onLoadedCallback != null) {
                    // Assumes the loaded callback is the NotesController; its search and
                    // recent-apps labels are rewritten with the new strings.
                    NotesController notesCard = (NotesController) Launcher.loader.onLoadedCallback;
                    ViewTextSetter.setText(notesCard.context, R.string.search, notesCard.searchLabel);
                    notesCard.searchLabel.invalidate();
                    ViewTextSetter.setText(notesCard.context, R.string.recent_apps, notesCard.recentAppsLabel);
                    notesCard.recentAppsLabel.invalidate();
                }
                launcher.prefs.setCanShowAds(true);
                // The final reload runs after every label has been patched.
                launcher.reload();
            }
        });
        return backgroundRelativeLayout;
    }

    /**
     * Delegates to LanguageListBuilder, which creates the item bound to this fragment and appends
     * it to the languages list.
     */
    private void addLanguage(String name, String code) {
        LanguageListBuilder.addLanguage(this, name, code, languages);
    }

    /**
     * Inner, non-static class, so every instance needs an enclosing fragment; LanguageListBuilder
     * creates them through fragment.new.
     */
    public class LanguageItem {
        public String name;
        public String code;

        public LanguageItem(String name, String code) {
            this.name = name;
            this.code = code;

        }
    }

    @Override
    public boolean onBackPressed() {
        ViewUtils.goBack(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        ViewUtils.closeAllPages(launcher);
        return true;
    }
}
