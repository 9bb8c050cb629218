/*
 * Fills the whole view black and then draws a centred disc whose radius is a quarter of the
 * shorter side. The paint's colour and alpha are fixed once in the constructor and reused on every
 * draw. The colour comes either from the raw hex string or from getPossibleColorList, which here
 * offers only white.
 */
package app.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Collections;
import java.util.List;

/**
 * Placeholder for the wallpaper styles whose art is missing: one solid disc on black, in a
 * dim tone of the given colour ("RRGGBB", used when colorIndex is -1) or else the palette entry.
 */
public class PlaceholderCanvasView extends BaseCanvasView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaceholderCanvasView(Context context, int colorIndex, String color) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // The hex string is used only with index -1 and must be six hex digits, otherwise
        // parseColor throws. Any other index is checked against the list and falls back to 0; for
        // example, index 5 against the one-entry list gives "#FFFFFF", and so does -1 with a null
        // colour.
        paint.setColor(Color.parseColor(colorIndex == -1 && color != null ? "#" + color
                : colorList.get(colorIndex >= 0 && colorIndex < colorList.size() ? colorIndex : 0)[0]));
        // A quarter of the colour's strength, so that the pages' text stays readable over it.
        paint.setAlpha(0x40);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        return Collections.singletonList(new String[]{"#FFFFFF"});
    }

    @Override
    public boolean hasOpaqueBackground() {
        // True because onDraw paints every pixel black before the disc, so nothing behind the view
        // shows through.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Example: a 1080 by 1920 view gets a disc centred at (540, 960) with radius 270.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
