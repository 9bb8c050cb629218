/*
 * Toggles the ring between the home panel and the weather panel. It saves the shown panel in prefs
 * and then redraws both ring buttons. Each switch scales the new panel up from nothing, then two
 * of its parts after a short delay and a longer one.
 */
package launcher.home;

import android.view.View;

/**
 * The weather ring button: shows the weather panel and hides the home and music panels, or, when
 * the weather panel is already showing, goes back to the home panel. The choice is kept in
 * LAYOUT_VISIBLE, which the ring icons read when they redraw.
 */
public class ExtraButtonListener implements View.OnClickListener {
    public final HomeScreen homeScreen;
    public final int width;

    /**
     * width and height are the screen's. The panels are about three quarters of the width
     * square, so they grow from width * 3 / 8, their centre; the height is not needed.
     */
    public ExtraButtonListener(HomeScreen homeScreen, int width, int height) {
        this.homeScreen = homeScreen;
        this.width = width;
    }

    @Override
    public void onClick(View view) {
        HomeScreen home = homeScreen;
        // For example, a 1080-pixel-wide screen gives a pivot of 405 for both x and y.
        int pivot = width * 3 / 8;
        // The music panel is hidden whichever way the toggle goes, so after a click only home or
        // weather shows.
        home.musicLayout.setVisibility(View.GONE);
        // Any stored value other than weather leads to the weather panel, including music or a
        // missing key (which reads as home).
        if ("weather".equalsIgnoreCase(home.prefs.getString("LAYOUT_VISIBLE", "home"))) {
            home.prefs.edit().putString("LAYOUT_VISIBLE", "home").apply();
            home.weatherLayout.setVisibility(View.GONE);
            home.homeLayout.setVisibility(View.VISIBLE);
            home.animateScale(home.homeLayout, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleShortDelay(home.storageGauge, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleLongDelay(home.brightnessView, 0, 1, 0, 1, pivot, pivot);
        } else {
            home.prefs.edit().putString("LAYOUT_VISIBLE", "weather").apply();
            home.homeLayout.setVisibility(View.GONE);
            home.weatherLayout.setVisibility(View.VISIBLE);
            home.animateScale(home.weatherLayout, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleShortDelay(home.weatherWidget, 0, 1, 0, 1, pivot, pivot);
            home.animateScaleLongDelay(home.weatherArc, 0, 1, 0, 1, pivot, pivot);
        }
        // Both ring buttons are invalidated, not only this one, because this switch can also end
        // the music panel's turn.
        home.musicButton.invalidate();
        home.weatherButton.invalidate();
    }
}
