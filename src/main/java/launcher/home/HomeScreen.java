/*
 * Builds a fresh full-width home page on each createPage call. A root RelativeLayout gets the app
 * drawer strip, a shortcut, the music and weather ring buttons, clock, calendar and battery, then
 * three panels stacked at the same lower-right spot, of which the stored "LAYOUT_VISIBLE" value
 * picks the visible one. Most widgets are handed to the shared Launcher.loader, either as
 * text-style targets or as its single field for that widget. The music panel re-parents and
 * restyles the one player view held in config.musicPlayer, clearing its button holders first so
 * repeated builds do not stack children. Dock icons come from AppState.appEntries at once, or
 * after LoadAppsTask fills that list off the main thread.
 */
package launcher.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.customkeyboard.CustomKeyboard;
import com.lw.modishlauncher2.customkeyboard.CustomKeyboardView1;
import com.lw.modishlauncher2.customkeyboard.CustomKeyboardView2;

import app.core.AppState;
import app.core.IconConfig;
import app.core.LauncherLoader;
import app.core.LayoutTransform;
import app.core.PagerState;
import app.core.Prefs;
import app.core.ViewUtils;

import app.db.AppRepository;
import app.doodle.Geometry;
import app.entries.AppEntry;
import app.entries.AppLoader;
import app.layout.LayoutUtils;
import app.settings.ThemeSettingsScreen;
import app.shortcut.ShortcutView;
import app.widget.CircleView;
import app.widget.RingView;

import widgets.AppDrawerTab;
import widgets.MusicWidget;
import widgets.ArcSpinnerView;
import widgets.BatteryView;
import widgets.BrightnessView;
import widgets.CalendarWidget;
import widgets.ClockView;
import widgets.GlyphView;
import widgets.MusicIconView;
import widgets.AppsWidget;
import widgets.RingProgressView;
import widgets.StorageGauge;
import widgets.TemperatureDial;
import widgets.WeatherIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the home screen layout with its home, weather and music panels.
 */
public class HomeScreen extends LayoutTransform {
    /**
     * Used to build every view, open the preference file and load apps; createPage also passes
     * this same field to createSettingsButton, whose click handler captures it.
     */
    public final Context context;
    /**
     * Supplies the window handed to the add and remove listeners, and is passed to the shortcut,
     * the calendar and every dock icon.
     */
    public final Activity activity;

    /**
     * Private preference file opened in the constructor; createPage and the settings click handler
     * read its "LAYOUT_VISIBLE" string to choose a panel, falling back to "home" when the key is
     * absent.
     */
    public final SharedPreferences prefs;
    /**
     * Separate preference wrapper, handed on to the temperature dial, the dock icons and the
     * default app loader.
     */
    public final Prefs launcherPrefs;
    /**
     * Must be set before createPage, which reads it on its first lines.
     */
    public PagerState config;

    /**
     * Reassigned on every createPage call, so after a rebuild these refer to the new views; the
     * home, weather and music panels share one size and offset and are shown one at a time by the
     * visibility checks.
     */
    public RelativeLayout rootLayout, weatherLayout, homeLayout, musicLayout;
    public CustomKeyboard keyboard;
    public EditText descriptionInput;
    public EditText titleInput;

    public ImageView iconView;
    /**
     * Filled during createPage from ViewUtils.getStatusBarHeight, truncated to an int.
     */
    public int statusBarHeight;

    /**
     * Null until createPage has run.
     */
    public BrightnessView brightnessView = null;

    /**
     * Panel widgets replaced on each build; the gauge and toggles are also stored as fields of
     * Launcher.loader, while the dial goes into the loader's typeface list and the arc into its
     * text-style targets.
     */
    public TemperatureDial weatherWidget;
    public ArcSpinnerView weatherArc;
    public StorageGauge storageGauge;
    public AppsWidget togglesWidget;

    public MusicWidget musicWidget;

    /**
     * Icons nested in the two ring buttons; each carries a click listener built with this
     * instance.
     */
    public WeatherIconView weatherButton;
    public MusicIconView musicButton;

    /**
     * Opens the preference file once; config is not assigned here and has to be set before
     * createPage is called.
     */
    public HomeScreen(Context context, Activity activity, Prefs launcherPrefs) {
        this.context = context;
        this.activity = activity;

        prefs = context.getSharedPreferences("com.lw.modishlauncher2", Context.MODE_PRIVATE);
        this.launcherPrefs = launcherPrefs;
    }

    /**
     * Every call builds a new view tree and overwrites the public fields, but the shared player in
     * config.musicPlayer and its child views are reused, so once this build takes the player the
     * previous tree no longer holds it.
     */
    @Override
    public RelativeLayout createPage(RelativeLayout layout) {
        rootLayout = new RelativeLayout(context);
        // Width is config's screen width and height fills the parent; every later size is derived
        // from config's width, height and unit.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        // fz is the theme colour, passed wherever a colour is taken (keyboard colours, themeColor,
        // createSettingsButton's color).
        CustomKeyboardView1.setColor(config.themeColor);
        CustomKeyboardView2.setColor(config.themeColor);

        //widget size
        int wu = config.screenWidth; //the width unit
        // Worked values in the comments below assume a 1080 by 1920 screen with unit 10, the same
        // figures as createSettingsButton's example, which gives homeSize = 810 + 20 = 830.
        int hu = config.screenHeight; //the height unit
        int du = config.unit; //default unit
        String fz = config.themeColor;

        // Written with apply(), which updates the in-memory preferences at once, so the three
        // visibility checks later in this method all read "home": each build starts with the home
        // panel shown and the weather and music panels gone.
        prefs.edit().putString("LAYOUT_VISIBLE", "home").apply();

        //app drawer
        AppDrawerTab appsList = new AppDrawerTab(context, wu, hu / 12, fz, config.typeface);
        // A strip one twelfth of the screen height, 160 px on 1920, pinned to the bottom edge.
        RelativeLayout.LayoutParams screenLayout = new RelativeLayout.LayoutParams(wu, hu / 12);
        appsList.setLayoutParams(screenLayout);
        // The rule is added after setLayoutParams, which still takes effect because the view holds
        // this same params object and reads it at layout time.
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appsList.setBackgroundColor(Color.TRANSPARENT);
        // Registered with the shared loader through addTextStyleTarget, as most of the round
        // widgets below are.
        Launcher.loader.addTextStyleTarget(appsList);
        rootLayout.addView(appsList);

        // Height is 13 percent of the screen height, 249 px on 1920; the shortcut is twice as
        // wide, 499 px, and sits at y = 124 + 166 = 290.
        int shortcutHeight = hu * 13 / 100;
        ShortcutView shortcut = new ShortcutView(context, activity, hu * 26 / 100, shortcutHeight, fz);
        screenLayout = new RelativeLayout.LayoutParams(hu * 26 / 100, shortcutHeight);
        shortcut.setY(shortcutHeight / 2 + shortcutHeight * 2 / 3);
        shortcut.setLayoutParams(screenLayout);
        shortcut.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.addTextStyleTarget(shortcut);
        rootLayout.addView(shortcut);

        //music widget
        RingView musicRing = new RingView(context, wu / 7, fz);
        // Both rings are one seventh of the width, 154 px on 1080, at y = 640 - 30 = 610; each
        // icon view is nested inside its ring at the same size.
        screenLayout = new RelativeLayout.LayoutParams(wu / 7, wu / 7);
        musicRing.setY(hu / 3 - 3 * du);
        musicRing.setX(2 * du);
        musicRing.setLayoutParams(screenLayout);
        musicRing.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.addTextStyleTarget(musicRing);
        musicButton = new MusicIconView(context, wu / 7, fz);
        screenLayout = new RelativeLayout.LayoutParams(wu / 7, wu / 7);
        musicButton.setLayoutParams(screenLayout);
        musicButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.addTextStyleTarget(musicButton);
        musicRing.addView(musicButton);
        // Colour is read from the global AppState.pagerState rather than config, then invalidate
        // redraws the icon with it.
        musicButton.colorHex = AppState.pagerState.themeColor;
        musicButton.invalidate();
        // Both ring listeners receive this instance; the weather one below is also given the
        // screen width and height.
        musicButton.setOnClickListener(new StatusButtonListener(this));
        rootLayout.addView(musicRing);

        //weather widget
        RingView weatherRing = new RingView(context, wu / 7, fz);
        screenLayout = new RelativeLayout.LayoutParams(wu / 7, wu / 7);
        weatherRing.setY(hu / 3 - 3 * du);
        // x = 270 - 10 = 260, beside the music ring at x = 20.
        weatherRing.setX(wu / 4 - du);
        // Flipping about the x axis and then turning by -180 degrees in the plane together leave a
        // left-right mirror image of the ring.
        weatherRing.setRotationX(180);
        weatherRing.setRotation(-180);
        weatherRing.setLayoutParams(screenLayout);
        weatherRing.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.addTextStyleTarget(weatherRing);
        weatherButton = new WeatherIconView(context, wu / 7, fz);
        screenLayout = new RelativeLayout.LayoutParams(wu / 7, wu / 7);
        weatherButton.setLayoutParams(screenLayout);
        weatherButton.setBackgroundColor(Color.TRANSPARENT);
        weatherRing.addView(weatherButton);
        Launcher.loader.addTextStyleTarget(weatherButton);
        weatherButton.colorHex = AppState.pagerState.themeColor;
        weatherButton.invalidate();
        weatherButton.setOnClickListener(new ExtraButtonListener(this, wu, hu));
        rootLayout.addView(weatherRing);

        //clock widget
        ClockView clockView = new ClockView(context, wu / 2, hu * 5 / 100, config.typeface);
        // Half the width by 5 percent of the height, 540 by 96 px, right aligned and placed at y =
        // 576.
        screenLayout = new RelativeLayout.LayoutParams(wu / 2, hu * 5 / 100);
        clockView.setLayoutParams(screenLayout);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        clockView.setGravity(Gravity.CENTER);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockView.setY(config.screenHeight * 30 / 100f);
        // A plain assignment, unlike addTextStyleTarget(). Only the view from the latest build is held, and
        // a rebuild replaces it. The same holds for the adapter, rating, banner, season and toggle
        // listeners below.
        Launcher.loader.clockWidget = clockView;
        rootLayout.addView(clockView);

        //calendar widget
        GlyphView dateRing = new GlyphView(context, hu * 22 / 100, hu * 22 / 100, fz);
        // A square of 22 percent of the height, 422 px on 1920, shifted 2*du left from the right
        // edge and 2*du down; the calendar inside is centred and then raised by hu/60, 32 px.
        screenLayout = new RelativeLayout.LayoutParams(hu * 22 / 100, hu * 22 / 100);
        dateRing.setLayoutParams(screenLayout);
        dateRing.setBackgroundColor(Color.TRANSPARENT);
        dateRing.setX(-2 * du);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateRing.setY(2 * du);
        Launcher.loader.addTextStyleTarget(dateRing);

        CalendarWidget dateWidget = new CalendarWidget(context, hu * 22 / 100, hu * 22 / 100, fz, config.typeface, activity);
        screenLayout = new RelativeLayout.LayoutParams(hu * 22 / 100, hu * 22 / 100);
        dateWidget.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        dateWidget.setY(-hu / 60);
        dateWidget.setBackgroundColor(Color.TRANSPARENT);
        dateRing.addView(dateWidget);
        Launcher.loader.calendarWidget = dateWidget;
        rootLayout.addView(dateRing);

        //battery widget
        BatteryView batteryWidget = new BatteryView(context, wu / 2, wu / 4 - config.unit, fz, config.typeface);
        // Has no position rules, so it takes the top-left corner of the root; its height wu/4 -
        // unit is 260 px in the example.
        screenLayout = new RelativeLayout.LayoutParams(wu / 2, wu / 4 - config.unit);
        batteryWidget.setLayoutParams(screenLayout);
        batteryWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.batteryWidget = batteryWidget;
        rootLayout.addView(batteryWidget);

        //home widget
        int homeSize = wu * 3 / 4 + 2 * du;
        // The home, weather and music panels all use homeSize, pinned right and bottom, then moved
        // by panelY = -1920/6 = -320 and panelX = -30, so they overlap exactly.
        float panelY = -hu / 6;
        float panelX = -3 * du;
        homeLayout = new RelativeLayout(context);
        screenLayout = new RelativeLayout.LayoutParams(homeSize, homeSize);
        homeLayout.setY(panelY);
        homeLayout.setX(panelX);
        homeLayout.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Visible only when the stored value equals "home", ignoring case.
        if ("home".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE", "home")))
            homeLayout.setVisibility(View.VISIBLE);
        else
            homeLayout.setVisibility(View.GONE);
        homeLayout.setBackgroundColor(Color.TRANSPARENT);
        // Slightly smaller than the panel, 820 against 830, and bottom-right aligned, so the
        // brightness view and toggles added after it are drawn over it.
        storageGauge = new StorageGauge(context, wu * 3 / 4 + du, wu * 3 / 4 + du, fz, config.typeface);
        screenLayout = new RelativeLayout.LayoutParams((wu * 3 / 4 + du), (wu * 3 / 4 + du));
        storageGauge.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        storageGauge.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.storageGauge = storageGauge;
        homeLayout.addView(storageGauge);

        // Three quarters of the panel, 830 - 207 = 623 px, also bottom-right aligned; it receives
        // the add and remove buttons before it is placed in the panel.
        brightnessView = new BrightnessView(context, homeSize - homeSize / 4, homeSize - homeSize / 4, fz, config.typeface);
        screenLayout = new RelativeLayout.LayoutParams(homeSize - homeSize / 4, homeSize - homeSize / 4);
        brightnessView.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        brightnessView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.brightnessWidget = brightnessView;

        // The resolver and window are read once here and captured by both listeners for their
        // whole lifetime.
        statusBarHeight = (int) ViewUtils.getStatusBarHeight(context);
        ContentResolver resolver = context.getContentResolver();
        Window window = activity.getWindow();
        // Each button is one fifteenth of the panel, 55 px; the add button sits at x = 415 - 30 =
        // 385, y = 15, tilted 10 degrees back like the remove button.
        int size = homeSize / 15;
        ImageView addButton = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(size, size);
        addButton.setLayoutParams(screenLayout);
        addButton.setRotation(-10f);
        addButton.setImageResource(R.drawable.add);
        addButton.setX(homeSize / 2 - 3 * du);
        addButton.setY(3 * du / 2);
        addButton.setBackgroundColor(Color.TRANSPARENT);
        brightnessView.addView(addButton);
        // Both listeners get this instance plus the context, resolver and window captured above.
        addButton.setOnClickListener(new AddAppListener(this, context, resolver, window));
        ImageView removeButton = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(size, size);
        removeButton.setLayoutParams(screenLayout);
        // Pinned to the bottom of the brightness view, then moved 5 px down and 10 px right.
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        removeButton.setRotation(-10f);
        removeButton.setY(du / 2);
        removeButton.setImageResource(R.drawable.minus_white);
        removeButton.setX(du);
        removeButton.setBackgroundColor(Color.TRANSPARENT);
        brightnessView.addView(removeButton);
        removeButton.setOnClickListener(new RemoveAppListener(this, context, resolver, window));

        homeLayout.addView(brightnessView);

        // 830 - 276 - 20 = 534 px; the weather arc reuses this size, so both panels show a widget
        // of the same size at the same place.
        int toggleSize = homeSize - homeSize / 3 - 2 * du;
        togglesWidget = new AppsWidget(context, toggleSize, toggleSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(toggleSize, toggleSize);
        togglesWidget.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        togglesWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.togglesWidget = togglesWidget;
        homeLayout.addView(togglesWidget);
        // Added last, so it is drawn above the gauge, brightness view and toggles; each panel gets
        // its own button from createSettingsButton.
        homeLayout.addView(createSettingsButton(context, homeSize, fz, du));
        rootLayout.addView(homeLayout);

        //weather panel
        weatherLayout = new RelativeLayout(context);
        screenLayout = new RelativeLayout.LayoutParams(homeSize, homeSize);
        weatherLayout.setY(panelY);
        weatherLayout.setX(panelX);
        weatherLayout.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherLayout.setBackgroundColor(Color.TRANSPARENT);
        if ("weather".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE", "home")))
            weatherLayout.setVisibility(View.VISIBLE);
        else
            weatherLayout.setVisibility(View.GONE);
        // 770 px in the example, six units smaller than the panel.
        int dialSize = homeSize - du * 6;
        weatherWidget = new TemperatureDial(context, dialSize, dialSize, fz, config.typeface, launcherPrefs);
        screenLayout = new RelativeLayout.LayoutParams(dialSize, dialSize);
        weatherWidget.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherWidget.setBackgroundColor(Color.TRANSPARENT);
        LauncherLoader loader = Launcher.loader;
        // The list is created on first use here; the other widgets are registered through
        // addTextStyleTarget instead.
        if (loader.typefaceTargets == null) {
            loader.typefaceTargets = new ArrayList<>();
        }
        loader.typefaceTargets.add(weatherWidget);
        // Index 0 puts the dial first, so the arc and settings button added afterwards are drawn
        // over it.
        weatherLayout.addView(weatherWidget, 0);
        weatherArc = new ArcSpinnerView(context, toggleSize, toggleSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(toggleSize, toggleSize);
        weatherArc.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherArc.setBackgroundColor(Color.TRANSPARENT);
        weatherLayout.addView(weatherArc);
        Launcher.loader.addTextStyleTarget(weatherArc);
        weatherLayout.addView(createSettingsButton(context, homeSize, fz, du));
        rootLayout.addView(weatherLayout);

        //music panel
        musicLayout = new RelativeLayout(context);
        // Unlike the other panels, the outer music layout spans the whole screen; the container
        // inside it carries the panel width, homeSize by the full height, and the same offsets.
        screenLayout = new RelativeLayout.LayoutParams(wu, hu);
        musicLayout.setLayoutParams(screenLayout);
        musicLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout musicContainer = new RelativeLayout(context);
        screenLayout = new RelativeLayout.LayoutParams(homeSize, hu);
        musicContainer.setY(panelY);
        musicContainer.setX(panelX);
        musicContainer.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        musicLayout.addView(musicContainer);
        // 830 - 166 = 664 px in the example; the player controls below are positioned inside a
        // square of this size.
        int musicSize = homeSize - homeSize / 5;
        musicWidget = new MusicWidget(context, musicSize, musicSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(musicSize, musicSize);
        musicWidget.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        musicWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.loader.addTextStyleTarget(musicWidget);
        musicContainer.addView(musicWidget);

        RelativeLayout playerLayout = new RelativeLayout(context);
        screenLayout = new RelativeLayout.LayoutParams(musicSize, musicSize);
        playerLayout.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playerLayout.setBackgroundColor(Color.TRANSPARENT);

        // The single player view kept in config outlives each build, so it is given new params
        // here and moved into this build's player layout.
        RelativeLayout musicPlayer = config.musicPlayer;
        screenLayout = new RelativeLayout.LayoutParams(musicSize, ViewGroup.LayoutParams.MATCH_PARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicPlayer.setLayoutParams(screenLayout);
        musicPlayer.setBackgroundColor(Color.TRANSPARENT);
        // the shared player view may still be attached to a previous layout
        if (musicPlayer.getParent() != null) {
            ((ViewGroup) musicPlayer.getParent()).removeView(musicPlayer);
        }
        playerLayout.addView(musicPlayer);

        // The base and song-list views only get fill-parent params here; this method adds neither
        // of them to a parent.
        RelativeLayout musicBaseView = config.musicPlayer.getMusicBaseView();
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicBaseView.setLayoutParams(screenLayout);
        musicBaseView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout musicSongListBackView = config.musicPlayer.getMusicSongListBackView();
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicSongListBackView.setLayoutParams(screenLayout);

        //album button
        int albumSize = wu / 3;
        // Clearing first keeps repeated builds from stacking album layouts in the shared holder;
        // the songs-list, previous, play and next holders are cleared the same way.
        config.musicPlayer.getAlbumButtonView().removeAllViews();
        RelativeLayout albumButtonView = config.musicPlayer.getAlbumButtonView();
        screenLayout = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumButtonView.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Starts hidden, as do the song and singer names, the songs-list button, the seek bar and
        // both time labels.
        albumButtonView.setVisibility(View.GONE);
        RelativeLayout albumLayout = new RelativeLayout(context);
        screenLayout = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumLayout.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        albumLayout.setBackgroundColor(Color.TRANSPARENT);
        albumButtonView.addView(albumLayout);
        // 25 px of padding in the example, inside a 360 px square.
        int albumPadding = du * 5 / 2;
        ImageView albumImage = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        albumImage.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        albumImage.setImageResource(R.drawable.music_node);
        albumImage.setPadding(albumPadding, albumPadding, albumPadding, albumPadding);
        albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        albumImage.setAdjustViewBounds(true);
        albumLayout.addView(albumImage);

        //song and singer names
        int nameWidth = wu / 2;
        // Name views are 540 by 54 px in the example; the song name sits at y = 664/8 = 83 and the
        // singer name at 5 + 498 = 503.
        int nameHeight = nameWidth / 10;
        TextView songNameView = config.musicPlayer.getSongNameView();
        screenLayout = new RelativeLayout.LayoutParams(nameWidth, nameHeight);
        songNameView.setLayoutParams(screenLayout);
        screenLayout.setMargins(du, 0, du, 0);
        songNameView.setTextColor(Color.WHITE);
        songNameView.setPadding(0, 0, du, 0);
        songNameView.setTypeface(config.typeface);
        songNameView.setX(0f);
        songNameView.setY(musicSize / 8);
        songNameView.setGravity(Gravity.CENTER);
        screenLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songNameView.setVisibility(View.GONE);

        TextView singerNameView = config.musicPlayer.getSingerNameView();
        // Unlike the song name, these params come from LayoutUtils.applyLayoutParams, and the
        // returned object is the one the margins and rule are then set on.
        RelativeLayout.LayoutParams singerLayout = LayoutUtils.applyLayoutParams(nameWidth, nameHeight, singerNameView);
        singerLayout.setMargins(du, 0, du, 0);
        singerNameView.setTextColor(Color.WHITE);
        singerNameView.setPadding(0, 0, du, 0);
        singerNameView.setTypeface(config.typeface);
        int lowerY = musicSize * 3 / 4;
        singerNameView.setY(du / 2 + lowerY);
        singerNameView.setGravity(Gravity.CENTER);
        singerLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        singerNameView.setVisibility(View.GONE);

        //all songs button
        config.musicPlayer.getSongsListButtonView().removeAllViews();
        RelativeLayout songsListButtonView = config.musicPlayer.getSongsListButtonView();
        // Full width by one fifteenth of it, 72 px, pinned to the bottom, with a round button of
        // the same height centred inside.
        screenLayout = new RelativeLayout.LayoutParams(wu, wu / 15);
        songsListButtonView.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        songsListButtonView.setVisibility(View.GONE);
        CircleView allSongsButton = new CircleView(context, wu / 15, wu / 15, fz);
        screenLayout = new RelativeLayout.LayoutParams(wu / 15, wu / 15);
        allSongsButton.setLayoutParams(screenLayout);
        allSongsButton.setBackgroundColor(Color.TRANSPARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.loader.addTextStyleTarget(allSongsButton);
        songsListButtonView.addView(allSongsButton);
        TextView allSongsText = new TextView(context);
        RelativeLayout.LayoutParams allSongsLayout = LayoutUtils.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, allSongsText);
        allSongsLayout.setMargins(du, 0, du, 0);
        allSongsText.setTextColor(Color.WHITE);
        allSongsText.setPadding(0, 0, 0, 0);
        allSongsText.setTypeface(config.typeface);
        allSongsText.setText(context.getResources().getString(R.string.allsongs));
        allSongsText.setGravity(Gravity.CENTER);
        allSongsLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        allSongsButton.addView(allSongsText);

        //previous button
        int iconPadding = du * 3 / 2;
        // Previous and next are one sixth of the music square, 110 px, and play is 5/4 of that,
        // 550/4 = 137 px; all three icons get 15 px of padding.
        int buttonSize = musicSize / 6;
        config.musicPlayer.getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = config.musicPlayer.getPreviousButtonView();
        previousButtonView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        float sideOffset = du * 5;
        // Previous lands at (50, 488), near the lower left of the square.
        previousButtonView.setX(sideOffset);
        previousButtonView.setY(lowerY - du);
        CircleView previousButton = new CircleView(context, buttonSize, buttonSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButton.setLayoutParams(screenLayout);
        previousButton.setBackgroundColor(Color.TRANSPARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.loader.addTextStyleTarget(previousButton);
        previousButtonView.addView(previousButton);
        ImageView previousImage = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        previousImage.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousImage.setImageResource(R.drawable.previous);
        previousImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        previousButton.addView(previousImage, 0);

        //play button
        config.musicPlayer.getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = config.musicPlayer.getPlayButtonView();
        int playSize = buttonSize * 5 / 4;
        playButtonView.setLayoutParams(new RelativeLayout.LayoutParams(playSize, playSize));
        int thirdSize = musicSize / 3;
        // The x position comes from Geometry.scaleAndOffset with these four arguments; y is 221 -
        // 7 = 214.
        playButtonView.setX(Geometry.scaleAndOffset(du, 9, 4, thirdSize));
        playButtonView.setY(thirdSize - du * 3 / 4);
        CircleView playButton = new CircleView(context, playSize, playSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(playSize, playSize);
        playButton.setLayoutParams(screenLayout);
        playButton.setBackgroundColor(Color.TRANSPARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.loader.addTextStyleTarget(playButton);
        playButtonView.addView(playButton);
        ImageView playImage = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playImage.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        playImage.setImageResource(R.drawable.play);
        playImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        playButton.addView(playImage, 0);

        //next button
        config.musicPlayer.getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = config.musicPlayer.getNextButtonView();
        nextButtonView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        // Next lands at x = 498 - 35 = 463 and y = 50, using lowerY and sideOffset the other way
        // round from the previous button.
        nextButtonView.setX(lowerY - du * 7 / 2);
        nextButtonView.setY(sideOffset);
        CircleView nextButton = new CircleView(context, buttonSize, buttonSize, fz);
        screenLayout = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButton.setLayoutParams(screenLayout);
        nextButton.setBackgroundColor(Color.TRANSPARENT);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.loader.addTextStyleTarget(nextButton);
        nextButtonView.addView(nextButton);
        ImageView nextImage = new ImageView(context);
        screenLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nextImage.setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextImage.setImageResource(R.drawable.next);
        nextImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        nextButton.addView(nextImage, 0);

        //seek bar and times
        float controlsY = hu / 15;
        // controlsY is 1920/15 = 128 px; the seek bar, 65 percent of the width (702 px), and both
        // time labels share that y.
        screenLayout = new RelativeLayout.LayoutParams(wu * 65 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        config.musicPlayer.getSeekBarView().setLayoutParams(screenLayout);
        screenLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        SeekBar seekBar = config.musicPlayer.getSeekBarView();
        seekBar.setY(controlsY);
        config.musicPlayer.getSeekBarView().setVisibility(View.GONE);
        int timeWidth = wu / 5;
        // Time labels are a fifth of the width (216 px) by a fixed 100 px; the start label sits at
        // x = 50 and the end label at x = 864, and both are reset to "00:00".
        screenLayout = new RelativeLayout.LayoutParams(timeWidth, 100);
        config.musicPlayer.getSongStartTimeView().setLayoutParams(screenLayout);
        config.musicPlayer.getSongStartTimeView().setText("00:00");
        config.musicPlayer.getSongStartTimeView().setTextColor(Color.WHITE);
        config.musicPlayer.getSongStartTimeView().setMaxLines(1);
        config.musicPlayer.getSongStartTimeView().setEllipsize(TextUtils.TruncateAt.END);
        config.musicPlayer.getSongStartTimeView().setX(config.unit * 5);
        config.musicPlayer.getSongStartTimeView().setY(controlsY);
        config.musicPlayer.getSongStartTimeView().setTypeface(config.typeface);
        config.musicPlayer.getSongStartTimeView().setVisibility(View.GONE);
        screenLayout = new RelativeLayout.LayoutParams(timeWidth, 100);
        config.musicPlayer.getSongEndTimeView().setLayoutParams(screenLayout);
        config.musicPlayer.getSongEndTimeView().setText("00:00");
        config.musicPlayer.getSongEndTimeView().setTextColor(Color.WHITE);
        config.musicPlayer.getSongEndTimeView().setMaxLines(1);
        config.musicPlayer.getSongEndTimeView().setEllipsize(TextUtils.TruncateAt.END);
        config.musicPlayer.getSongEndTimeView().setX(config.screenWidth * 80 / 100);
        config.musicPlayer.getSongEndTimeView().setY(controlsY);
        config.musicPlayer.getSongEndTimeView().setTypeface(config.typeface);
        config.musicPlayer.getSongEndTimeView().setVisibility(View.GONE);

        // The player layout, holding the shared player, goes into the music widget, which is
        // itself inside the container.
        musicWidget.addView(playerLayout);
        // Called last of the three builds, so iconView now refers to this button's icon, which the
        // check below may switch to the music image.
        musicContainer.addView(createSettingsButton(context, homeSize, config.themeColor, du));
        if ("music".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE", "home"))) {
            musicLayout.setVisibility(View.VISIBLE);
            // Works only because the createSettingsButton call just above has already set
            // iconView.
            iconView.setImageResource(R.drawable.music_node);
            iconView.setColorFilter(Color.WHITE);
        } else {
            musicLayout.setVisibility(View.GONE);
        }
        rootLayout.addView(musicLayout);

        // With entries already loaded the dock icons are added now; otherwise LoadAppsTask fills
        // AppState.appEntries in the background and adds them on completion, after createPage has
        // returned.
        List<AppEntry> entries = AppState.appEntries;
        if (entries != null && entries.size() != 0) {
            addDockIcons(AppState.appEntries);
        } else {
            // Runs on the shared thread pool rather than the serial default executor; the task
            // reads no parameters, hence the empty array.
            new LoadAppsTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        return rootLayout;
    }

    /**
     * Adds up to four icons, one for each of the first four entries; with fewer entries the
     * later slots stay empty.
     */
    public final void addDockIcons(List<AppEntry> list) {
        // Icons form a six-column grid: gap = 54 and iconSize = (1080 - 378)/6 = 117 on a 1080
        // screen, column k at gap*(k+1) + iconSize*k. Only columns 0, 1, 4 and 5 are used, at x =
        // 54, 225, 738 and 909, leaving the two middle columns open.
        int width = config.screenWidth;
        int gap = width * 5 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int iconSize = (width - gap * 7) / 6;
        // Equal to iconSize, so the icons are square.
        int iconHeight = iconSize * 100 / 100;
        // Negative offset; with screenHeight 1920 this gives -153.
        int y = -config.screenHeight * 8 / 100;
        // All four share the bottom rule and the y offset, so they form one row above the bottom
        // edge; 65 sets both the icon and the label size percent.
        IconConfig first = createIconConfig(iconSize, iconHeight, gap, y, 0, rules, 65);
        // Each size check keeps a short list from being read past its end.
        if (list.size() > 0)
            rootLayout.addView(ViewUtils.createAppIcon(context, activity, list.get(0), first, 1, launcherPrefs));
        IconConfig second = createIconConfig(iconSize, iconHeight, gap * 2 + iconSize, y, 0, rules, 65);
        if (list.size() > 1)
            rootLayout.addView(ViewUtils.createAppIcon(context, activity, list.get(1), second, 1, launcherPrefs));
        IconConfig third = createIconConfig(iconSize, iconHeight, iconSize * 4 + gap * 5, y, 0, rules, 65);
        if (list.size() > 2)
            rootLayout.addView(ViewUtils.createAppIcon(context, activity, list.get(2), third, 1, launcherPrefs));
        IconConfig fourth = createIconConfig(iconSize, iconHeight, iconSize * 5 + gap * 6, y, 0, rules, 65);
        if (list.size() > 3)
            rootLayout.addView(ViewUtils.createAppIcon(context, activity, list.get(3), fourth, 1, launcherPrefs));
    }

    /**
     * Every dock icon gets the same fixed settings: label hidden, click and long click enabled,
     * margin taken from unit.
     */
    public final IconConfig createIconConfig(int width, int height, int x, int y, int spacing, int[] rules, int size) {
        // x and y become the offsets and rules the alignment rules; the size argument fills both
        // iconSizePercent and labelSizePercent, while width and height stay at 100 percent.
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        iconConfig.margin = config.unit;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.iconSizePercent = size;
        iconConfig.iconShape = config.iconShape;
        // Text colour is fixed to white whatever the theme; shape, typeface and theme colour come
        // from config.
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.themeColor = config.themeColor;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.labelSizePercent = size;
        iconConfig.rules = rules;
        iconConfig.enableClick = true;
        iconConfig.enableLongClick = true;
        return iconConfig;
    }

    /**
     * Each call overwrites the iconView field. After createPage it refers to the icon of the last
     * panel built, the music panel. Example with panelSize 830 and unit 10: buttonSize = 276 - 2 =
     * 274 and padding = 50.
     */
    public final RelativeLayout createSettingsButton(Context context, int panelSize, String color, int unit) {
        int buttonSize = panelSize / 3 - unit / 4;
        RingProgressView settingsButton = new RingProgressView(context, buttonSize, color);
        RelativeLayout.LayoutParams screenLayout = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        settingsButton.setLayoutParams(screenLayout);
        settingsButton.setBackgroundColor(Color.TRANSPARENT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        Launcher.loader.addTextStyleTarget(settingsButton);
        int padding = unit * 5;
        // A new ImageView on each call replaces the field, so icons of earlier buttons stay
        // reachable only through those buttons.
        iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconLayout = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        iconLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(iconLayout);
        iconView.setImageResource(R.drawable.settings);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        iconView.setPadding(padding, padding, padding, padding);
        settingsButton.addView(iconView);
        // The preference is read at click time, so each panel's button acts on whichever panel is
        // current; with "music" or any other value stored, neither branch runs.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("home".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE", "home"))) {
                    ViewUtils.showHomeSettings(context);
                }
                if ("weather".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE", "home"))) {
                    // Opening theme settings also hides the shared AppState.overlayLayout; the
                    // home branch leaves it as it is.
                    ViewUtils.openScreen(context, new ThemeSettingsScreen());
                    AppState.overlayLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        return settingsButton;
    }

    /**
     * The ints widen to ScaleAnimation's float constructor, whose pivots are absolute pixels from
     * the view's left and top, so scaling 0 to 1 about (w/2, h/2) grows a view from its centre; it
     * lasts 300 ms and nothing starts for a null view.
     */
    public final void animateScale(View view, int fromX, int toX, int fromY, int toY, int pivotX, int pivotY) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        animation.setDuration(300L);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    /**
     * The same 300 ms scale, started 200 ms late; together with the plain and long-delay versions
     * it lets a group of views animate one after another.
     */
    public final void animateScaleShortDelay(View view, int fromX, int toX, int fromY, int toY, int pivotX, int pivotY) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        animation.setStartOffset(200L);
        animation.setDuration(300L);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    /**
     * Starts 300 ms late, so it ends at 600 ms, last of the three variants.
     */
    public final void animateScaleLongDelay(View view, int fromX, int toX, int fromY, int toY, int pivotX, int pivotY) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        animation.setStartOffset(300L);
        animation.setDuration(300L);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    /** Loads the app entries in the background and adds the dock icons afterwards. */
    public final class LoadAppsTask extends AsyncTask<String, Void, String> {
        public LoadAppsTask(AddAppListener listener) {
            System.currentTimeMillis();
        }

        /**
         * Non-static inner class, so it reads this HomeScreen's context, launcherPrefs and config.
         */
        @Override
        public String doInBackground(String... params) {
            // Runs on a worker thread: takes the stored list from AppRepository and, when that is
            // null or empty, replaces it with AppLoader's default apps; the result is shared
            // through AppState.appEntries, not through the return value.
            List<AppEntry> list = AppRepository.getInstance().getApps(context);
            AppState.appEntries = list;
            if (list == null || list.size() <= 0) {
                AppLoader appLoader = new AppLoader();
                AppState.appEntries = appLoader.loadDefaultApps(context, launcherPrefs);
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, where adding views is allowed, and reads
         * the list that doInBackground left in AppState.
         */
        @Override
        public void onPostExecute(String result) {
            addDockIcons(AppState.appEntries);
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPreExecute() {
        }
    }
}
