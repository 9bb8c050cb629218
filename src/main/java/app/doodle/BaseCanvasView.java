/*
 * Common View base for wallpaper styles, each subclass supplying its palettes through
 * getPossibleColorList. isOpaque reports hasOpaqueBackground so the framework can skip drawing
 * what lies behind, and onDraw keeps requesting frames while isAnimated is true.
 */
package app.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

/**
 * Base of the wallpaper styles that ImageCropUtils.createWallpaperView builds. Each style supplies its
 * palettes; the constructor's colour index picks one of them.
 */
public abstract class BaseCanvasView extends View {

    public BaseCanvasView(Context context) {
        super(context);
    }

    public abstract List<String[]> getPossibleColorList();

    /** True when onDraw fills the whole canvas opaque, so nothing behind the view shows. */
    public boolean hasOpaqueBackground() {
        return false;
    }

    /** True while the style animates: the view then redraws on every frame. */
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return hasOpaqueBackground();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Posting invalidation from onDraw schedules the next frame, so returning false stops the
        // loop after this draw.
        if (isAnimated()) {
            postInvalidateOnAnimation();
        }
    }
}
