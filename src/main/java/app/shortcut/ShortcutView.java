/*
 * A fixed-size tile that paints itself. The constructor stores the size and colour and wires the
 * tap to the system Settings screen, and onDraw lays out the rounded tile and the icon from width
 * and height. setColorHex is the only way the look changes after creation: it swaps the hex and
 * asks for a redraw.
 */
package app.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.R;

import colors.ColorUtils;
import styling.TextStyleTarget;

/**
 * The home screen's shortcut tile: a rounded tile in the theme colour with the settings icon; a
 * tap opens the device's Settings app.
 */
public class ShortcutView extends RelativeLayout implements TextStyleTarget {

    public final Activity activity;
    public final int width;
    /**
     * width and height come from the constructor, not from measurement, and onDraw lays everything
     * out from them.
     */
    public final int height;
    public String colorHex;
    /**
     * Shared by both passes of onDraw. Each pass sets the style before drawing, so the STROKE
     * state left from the last draw does no harm.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Drawable icon;

    public ShortcutView(Context context, Activity activity, int width, int height, String colorHex) {
        super(context);
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        icon = context.getResources().getDrawable(R.drawable.settings);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShortcutView.this.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    /**
     * The tile shows only an icon, so a font change has nothing to apply.
     */
    @Override
    public void setFont(String fontFamily, int styleIndex, Typeface typeface) {
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        // invalidate schedules onDraw, which reads colorHex again.
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 300 gives a stroke of 10, a corner radius of 75, and bounds from (10,
        // 10) to (width - 10, 290). The one-stroke inset keeps the outline, which is centred on
        // its line, inside the view.
        int stroke = height / 30;
        int radius = height / 4;
        bounds.set(stroke, stroke, width - stroke, height - stroke);

        // A translucent fill, then the outline, both in the theme colour.
        ColorUtils.applyColor(new StringBuilder("#40"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        ColorUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // The icon is a square half the tile's height, in the middle.
        int iconSize = height / 2;
        // Example: a 300 by 300 tile gets an icon of 150 spanning 75 to 225 on both axes.
        icon.setBounds(width / 2 - iconSize / 2, height / 2 - iconSize / 2, width / 2 + iconSize / 2, height / 2 + iconSize / 2);
        icon.draw(canvas);
    }
}
