/*
 * A subclass supplies the three abstract hooks and installs it as a view's touch listener. Each
 * event goes first to the GestureDetector, which may call onLongPress or onSwipe, and then always
 * to handleTouch, so one event can reach both paths. The listener always claims the event.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home widgets: a GestureDetector sees each event first (a long press calls
 * onLongPress, a scroll or fling calls onSwipe), then the event goes to handleTouch.
 */
public abstract class GestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                GestureListener.this.onLongPress();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Called for each scroll step of a drag, so onSwipe may run many times in one
                // gesture, and once more if it ends in a fling.
                onSwipe();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                onSwipe();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        handleTouch(view, event);
        // Claiming every event, ACTION_DOWN included, keeps the rest of the gesture coming here;
        // without it the detector would never see a long press or a scroll.
        return true;
    }

    public abstract void onLongPress();

    public abstract void onSwipe();

    public abstract void handleTouch(View view, MotionEvent event);
}
