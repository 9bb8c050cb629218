/*
 * Toggles the ring between the home panel and the music panel. It stores the choice in prefs and
 * invalidates both ring buttons afterwards. The pivots come from the panels' layout params, so
 * they rely on those panels having explicit pixel sizes.
 */
package launcher.home;

import android.view.View;

/**
 * The music ring button: shows the music panel and hides the home and weather panels, or, when
 * the music panel is already showing, goes back to the home panel. The choice is kept in
 * LAYOUT_VISIBLE, which the ring icons read when they redraw.
 */
public class StatusButtonListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public StatusButtonListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View view) {
        HomeScreen home = homeScreen;
        // The weather panel is hidden whichever way the toggle goes.
        home.weatherLayout.setVisibility(View.GONE);
        // Any stored value other than music leads to the music panel, including weather or the
        // home default.
        if ("music".equalsIgnoreCase(home.prefs.getString("LAYOUT_VISIBLE", "home"))) {
            home.prefs.edit().putString("LAYOUT_VISIBLE", "home").apply();
            home.musicLayout.setVisibility(View.GONE);
            home.homeLayout.setVisibility(View.VISIBLE);
            // The panel grows from its centre, then its gauges follow.
            int pivot = home.homeLayout.getLayoutParams().width / 2;
            home.animateScale(home.homeLayout, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleShortDelay(home.storageGauge, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleLongDelay(home.brightnessView, 0, 1, 0, 1, pivot, pivot);
        } else {
            home.prefs.edit().putString("LAYOUT_VISIBLE", "music").apply();
            home.homeLayout.setVisibility(View.GONE);
            // Showing this panel triggers MusicPlayer.onVisibilityChanged, which loads the songs
            // if needed and reveals the player's controls.
            home.musicLayout.setVisibility(View.VISIBLE);
            // The music panel need not be square, so x and y use half its width and half its
            // height. For example, 800 by 600 grows from (400, 300).
            int pivotX = home.musicLayout.getLayoutParams().width / 2;
            int pivotY = home.musicLayout.getLayoutParams().height / 2;
            home.animateScale(home.musicLayout, 0, 1, 0, 1, pivotX, pivotY);
            home.animateScaleShortDelay(home.musicWidget, 0, 1, 0, 1, pivotX, pivotY);
            home.animateScaleLongDelay(home.config.musicPlayer, 0, 1, 0, 1, pivotX, pivotY);
        }
        home.musicButton.invalidate();
        home.weatherButton.invalidate();
    }
}
