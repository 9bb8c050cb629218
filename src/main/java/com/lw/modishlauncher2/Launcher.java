/*
 * onCreate publishes shared state first: a PagerState with the screen size, theme settings and the
 * notes and quotes layouts goes into AppState, then the notes and quote lists are loaded. It then
 * builds a view tree of wallpaper, four-page pager, overlay, dialog layer and page container, each
 * added above the last. System broadcasts are registered at the end of onCreate and removed in
 * onDestroy. In between, the receiver and onResume pass changes to the static LauncherLoader. Back
 * and home go to the current screen first and then bring the pager to page 2. reload recreates the
 * activity, which runs all of this again while the static loader stays.
 */
package com.lw.modishlauncher2;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lw.modishlauncher2.utils.CustomViewPager;

import app.core.AppState;
import app.core.LauncherLoader;
import app.core.PagerState;
import app.core.Prefs;
import app.core.ResourceLoader;
import app.core.ViewUtils;
import app.db.AppRepository;
import app.listeners.StartDialogs;
import app.notes.NotesLayout;
import app.notes.NotesScreenState;
import app.support.ImageCropUtils;
import cards.CardLayout;
import cards.CardLoader;
import launcher.home.HomeScreen;
import launcher.page.BaseFragment;
import launcher.page.PageFragment;
import music.MusicPlayer;

import java.util.ArrayList;

/**
 * The home-screen activity: creates the launcher's parts, joins them and hands them the system's
 * broadcasts and the back and home keys.
 */
public class Launcher extends FragmentActivity {

    /**
     * Static, so it outlives a recreate: onCreate makes it only while it is null, and the
     * broadcast receiver and onResume send their refreshes through it.
     */
    public static LauncherLoader loader;
    public static HomeScreen homeScreen;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set at the start of onCreate. handleLongPress passes it to the settings menu, so long
     * presses before the first onCreate would find it null.
     */
    public static Launcher instance;

    public Prefs prefs;
    public ResourceLoader resourceLoader;
    public Context appContext;
    public RelativeLayout rootView;
    public FrameLayout pageContainer;
    public View wallpaperView;
    public TextView themeColorLabel;
    public TextView wallpaperLabel;
    public TextView settingsLabel;
    public NotesScreenState notesScreen;
    public MusicPlayer musicPlayer;

    /** A long press on a widget, page or icon opens the launcher menu. */
    public static void handleLongPress() {
        ViewUtils.showHomeSettings(instance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        appContext = getApplicationContext();
        prefs = new Prefs(appContext);
        // The language chosen on the language screen lasts: it is applied before any label is made.
        String languageCode = prefs.getString(R.string.pref_key__language_code, "");
        if (!languageCode.isEmpty()) {
            ViewUtils.setLanguage(this, languageCode);
        }
        resourceLoader = new ResourceLoader(this);
        // After a reload the existing loader is kept, along with whatever widgets it already
        // holds.
        if (loader == null) {
            loader = new LauncherLoader();
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        PagerState state = new PagerState();
        state.screenWidth = metrics.widthPixels;
        state.screenHeight = metrics.heightPixels;
        // The layout unit is 10 dp in pixels, rounded: at density 2.75, 10 × 2.75 = 27.5 rounds to
        // 28.
        state.unit = Math.round(10 * metrics.density);
        state.themeColor = prefs.getThemeColor();
        state.typeface = prefs.getTypeface();
        state.fontSizeStep = prefs.getFontSize();
        // Text colour is fixed to white in the same "RRGGBB" form, without '#', that the theme
        // colour uses.
        state.textColor = "FFFFFF";
        state.iconShape = prefs.getIconShapeNumber();
        // Both page layouts are made here and kept in the shared state, where
        // StepQuoteClickListener later swaps in a fresh quotes layout.
        state.notesLayout = createNotesLayout();
        state.quotesLayout = new CardLayout(this);
        state.musicPlayer = new MusicPlayer(this);
        // Kept on the activity as well, so that onDestroy and the permission result can reach the
        // player.
        musicPlayer = state.musicPlayer;
        // The state is published before the notes screen, home screen and pager are built, so they
        // can read it from AppState.
        AppState.pagerState = state;
        AppState.noteList = new ArrayList<>();
        // The list is created empty just above and filled in place by the repository.
        AppRepository.getInstance().loadNotes(AppState.noteList);
        notesScreen = new NotesScreenState(this, this, state.themeColor, state.screenWidth, state.screenHeight, state.fontSizeStep, state.typeface);
        // Quote buttons index into this list, so it must be filled before the quotes page can be
        // tapped.
        AppState.cardList = CardLoader.load(this);

        homeScreen = new HomeScreen(this, this, prefs);
        homeScreen.config = state;

        themeColorLabel = createLabel(R.string.themeColor);
        wallpaperLabel = createLabel(R.string.wallpaper);
        settingsLabel = createLabel(R.string.settings);

        rootView = new RelativeLayout(this);
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The wallpaper is added first, so it is drawn beneath everything added after it.
        wallpaperView = ImageCropUtils.createWallpaperView(prefs.getWallpaperNumber(), this, state.screenWidth, state.screenHeight, state.themeColor, -1, false);
        rootView.addView(wallpaperView, fill);

        state.viewPager = new CustomViewPager(this);
        state.viewPager.setId(R.id.pager);
        // With four pages and a limit of 3, every page stays alive from any position; for example,
        // from page 0, pages 1 to 3 all lie within three of it.
        state.viewPager.setOffscreenPageLimit(3);
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // stop at started.
        state.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public Fragment getItem(int position) {
                // The position 0 to 3 is the only thing passed on, and newInstance builds the page
                // for it.
                return PageFragment.newInstance(position);
            }
        });
        // Page 2 is the start page, the one back and home return to.
        state.viewPager.setCurrentItem(2);
        rootView.addView(state.viewPager, fill);

        // The overlay and dialog layers sit above the pager and are hidden until something shows
        // them.
        AppState.overlayLayout = new RelativeLayout(this);
        AppState.overlayLayout.setVisibility(View.GONE);
        rootView.addView(AppState.overlayLayout, fill);
        AppState.dialogLayout = new RelativeLayout(this);
        AppState.dialogLayout.setVisibility(View.GONE);
        // While a dialog shows, the taps that miss its box go no further than this layout.
        AppState.dialogLayout.setClickable(true);
        rootView.addView(AppState.dialogLayout, fill);

        pageContainer = new FrameLayout(this);
        pageContainer.setId(R.id.page_container);
        // The page container is added last, so screens put in it cover everything else, and
        // currentScreen checks it before the pager.
        rootView.addView(pageContainer, fill);
        setContentView(rootView);
        // The start dialogs are shown only once the whole view tree is set as the content.
        StartDialogs.show(this, prefs);

        registerSystemReceivers();
    }

    /**
     * Each container is created here and set on the new NotesLayout; none of them is added as a
     * child at this point.
     */
    private NotesLayout createNotesLayout() {
        NotesLayout layout = new NotesLayout(this);
        layout.notesFullScreenBV = new RelativeLayout(this);
        layout.addNoteStartButtonBV = new RelativeLayout(this);
        layout.showNotesBV = new RelativeLayout(this);
        layout.addNoteHeadingButtonBV = new RelativeLayout(this);
        layout.addNotesDialogBV = new RelativeLayout(this);
        layout.titleEditTextBV = new RelativeLayout(this);
        layout.descriptionEditTextBV = new RelativeLayout(this);
        layout.saveNoteButtonBV = new RelativeLayout(this);
        return layout;
    }

    private TextView createLabel(int resId) {
        TextView label = new TextView(this);
        label.setText(resId);
        return label;
    }

    /** The system's changes reach the home widgets through the loader's forwards. */
    public final BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_TIME_TICK arrives once a minute, and the system delivers it only to receivers
            // registered in code, as this one is.
            if (Intent.ACTION_TIME_TICK.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                loader.refreshClock();
            } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                loader.refreshCalendar();
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                loader.refreshBattery();
            } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                loader.updateAirplaneIcon(true);
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // Only WIFI_STATE_ENABLED counts as on, so ENABLING, DISABLING and a missing
                // extra, which defaults to UNKNOWN, all show Wi-Fi as off.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                loader.updateWifiIcon(wifiState == WifiManager.WIFI_STATE_ENABLED);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Only STATE_ON counts as on, so STATE_TURNING_ON and a missing extra, which
                // defaults to OFF, both show Bluetooth as off.
                int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                loader.setBluetoothTint(btState == BluetoothAdapter.STATE_ON);
            }
        }
    };

    private void registerSystemReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering for it delivers the current battery
        // state at once.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered at the end of onCreate and unregistered in onDestroy, so every recreate pairs
        // one registration with one removal.
        registerReceiver(systemReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loader.refreshClock();
        // Storage has no broadcast in the filter, so it is refreshed on each resume along with the
        // clock and the rest.
        loader.refreshStorage();
        loader.refreshAll();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(systemReceiver);
        // The player is released only after the receiver is removed and before the activity
        // finishes being destroyed.
        musicPlayer.release();
        super.onDestroy();
    }

    /** Once the storage permission that the music panel asked for is granted, it shows the songs. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so the length check comes before
        // reading its first entry.
        if (requestCode == MusicPlayer.STORAGE_PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            musicPlayer.showControls();
        }
    }

    /** The screen open in pageContainer, else the page the pager shows. */
    public BaseFragment currentScreen() {
        // A screen opened in the page container takes priority over the pager's pages.
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.page_container);
        if (screen instanceof BaseFragment) {
            return (BaseFragment) screen;
        }
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id, a colon
        // and the position, so this finds the page now shown.
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + AppState.pagerState.viewPager.getCurrentItem());
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    @Override
    public void onBackPressed() {
        BaseFragment screen = currentScreen();
        // Back goes to the screen first. If the screen doesn't consume it, back returns the pager
        // to page 2. On page 2 back does nothing, because super.onBackPressed is never called, so
        // the home activity is never closed.
        if (screen == null || !screen.onBackPressed()) {
            if (AppState.pagerState.viewPager.getCurrentItem() != 2) {
                AppState.pagerState.viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A home press while this activity is running arrives here as a new intent with the home
        // category; the screen hears it before the pager jumps to page 2.
        if (intent.hasCategory(Intent.CATEGORY_HOME)) {
            BaseFragment screen = currentScreen();
            if (screen != null) {
                screen.onHomePressed();
            }
            AppState.pagerState.viewPager.setCurrentItem(2);
        }
    }

    /** Builds the pages again, so that they show changed settings such as the language. */
    public void reload() {
        // recreate runs onDestroy and then onCreate again, so the receiver and the music player
        // are released and rebuilt, while the static loader is kept.
        recreate();
    }
}
