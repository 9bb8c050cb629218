/*
 * Answers every long press by calling Launcher.handleLongPress and returning true. That consumes
 * the event, so no click follows.
 */
package launcher.home;

import android.view.View;

import com.lw.modishlauncher2.Launcher;

/**
 * A long press on a page opens the launcher's long-press menu.
 */
public class LongPressListener implements View.OnLongClickListener {
    public final HomeScreen homeScreen;

    public LongPressListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public boolean onLongClick(View v) {
        Launcher.handleLongPress();
        return true;
    }
}
