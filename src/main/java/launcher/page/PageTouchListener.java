/*
 * Set on a page's background, it reacts only to the touch-down that starts a gesture. It always
 * returns false, so the view's own touch handling still runs.
 */
package launcher.page;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.AppState;

/**
 * A touch on a page's background hides the soft keyboard and closes an open search.
 */
public class PageTouchListener implements View.OnTouchListener {
    public final PageFragment page;
    public final Context context;

    public PageTouchListener(PageFragment page, Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Closes the search only while one is active and the page has a notes controller;
            // pages without a controller skip this step.
            if (AppState.isSearching && page.notesController != null) {
                page.notesController.closeSearch();
            }
        }
        return false;
    }
}
