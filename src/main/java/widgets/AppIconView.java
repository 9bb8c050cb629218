/*
 * Draws an app icon framed by rings and arcs in the theme color, with an optional label and a red
 * count badge. The constructor turns the IconConfig percentages into fixed pixel geometry once,
 * and setIcon, label and badgeCount change what onDraw paints. onDraw shares one stroke paint and
 * one text paint between the frame, the label and the badge, so each section resets the style,
 * size and alignment it needs before drawing. GRID_TYPE puts a centered label under the icon. Any
 * other type places a left-aligned label beside it, ending at the labelEnd passed to the
 * constructor.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.R;

import java.util.List;

import colors.ColorUtils;
import app.core.IconConfig;
import app.core.ViewUtils;
import icons.IconView;
import paths.ArcPathDrawer;

public class AppIconView extends RelativeLayout implements IconView {
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arcPath = new Path();
    public final RectF arcBounds = new RectF();
    public final Context context;
    public final IconConfig config;
    public final String type;
    public final int iconSize;
    public final int innerIconSize;
    public final int strokeWidth;
    public final int badgeRadius;
    public final int iconTop;
    public final int iconLeft;
    public final int centerX;
    public final int centerY;
    public final float textEnd;
    public final TextPaint textPaint;
    public Drawable icon;
    public String label;
    public final float textY;
    public final float textX;
    public int badgeCount = 0;

    public AppIconView(Context context, IconConfig config, String type, float labelEnd) {
        super(context);
        this.context = context;
        this.config = config;
        this.type = type;

        centerX = config.size / 2;
        centerY = centerX;
        Log.d("themecolor-", config.themeColor);
        int size = config.size;
        // All sizes use integer math, evaluated left to right. For size 200 and badgePercent 100,
        // badgeRadius is 200 * 15 / 100 = 30, iconSize is 170 and strokeWidth is 4, and with
        // iconPercent 100 the frame sits at left 15, top 0.
        badgeRadius = config.badgePercent * size / 100 * 15 / 100;
        iconSize = size - badgeRadius;
        int topAreaHeight = config.iconPercent * size / 100;
        iconLeft = (centerX - iconSize / 2);
        iconTop = (centerY - topAreaHeight / 2);
        strokeWidth = iconSize / 40;

        // With iconScale 100 and size 200, the drawn icon is 20000 / 135 = 148 px square,
        // independent of iconSize.
        innerIconSize = size * config.iconScale / 135;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException if "#" plus labelColor is not a color
        // string it can parse.
        textPaint.setColor(Color.parseColor("#" + config.labelColor));
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (type.equals("GRID_TYPE")) {
            textX = 0;
            // Grid labels sit below the icon, at 125% of size, and span the full width, centered.
            textY = size * 125f / 100;
            textEnd = size;
        } else {
            // List labels start to the right of the frame: in the example above, 15 * 3 + 170 =
            // 215.
            textX = iconLeft * 3 + iconSize;
            textY = topAreaHeight * 60 / 100F;
            textEnd = labelEnd;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    public int getIconBadgeCount(){
        return badgeCount;
    }

    /**
     * An icon already set is kept.
     */
    @Override
    public boolean hasCustomIcon() {
        return icon != null;
    }

    /**
     * Kept as a tag, where ViewUtils.applyItem keeps an item's folder list.
     */
    @Override
    public void setFolderItems(List items) {
        setTag(R.string.TAG_FOLDER_LIST, items);
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorUtils.applyColor(new StringBuilder("#"), this.config.themeColor, circlePaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        // Integer math: a strokeWidth of 4 gives a width of 3 here.
        circlePaint.setStrokeWidth(strokeWidth * 3 / 4);
        // Two thin rings: in the example, radii 85 - 2 = 83 and 85 - 16 = 69.
        canvas.drawCircle(centerX, centerY,
                iconSize / 2 - (iconSize / 2) / 30, circlePaint);
        canvas.drawCircle(centerX, centerY,
                iconSize / 2 - strokeWidth * 4, circlePaint);

        ColorUtils.applyColor(new StringBuilder("#BF"), this.config.themeColor, circlePaint);
        circlePaint.setStrokeWidth(strokeWidth * 3);
        // The thick arcs run between the two rings: radius 85 - 8 = 77 in the example, with a
        // stroke of 12.
        int circleRadius = iconSize / 2 - strokeWidth * 2;
        arcBounds.set(
                centerX - circleRadius,
                centerY - circleRadius,
                centerX + circleRadius,
                centerY + circleRadius
        );
        // Angles run clockwise from 3 o'clock. The first arc goes back from 90° to 30° and the
        // second from 110° to 310°, leaving a 20° gap just left of the bottom and an 80° gap on
        // the right side.
        canvas.drawArc(arcBounds, 90, -60, false, circlePaint);
        canvas.drawArc(arcBounds, 110, 200, false, circlePaint);

        // Nothing is drawn in the middle until setIcon supplies a drawable.
        if (icon != null) {
            icon.setBounds(
                    centerX - innerIconSize / 2,
                    centerY - innerIconSize / 2,
                    centerX + innerIconSize / 2,
                    centerY + innerIconSize / 2
            );
            icon.draw(canvas);
        }

        if (config.showLabel && label != null) {
            textPaint.setTypeface(config.typeface);
            // The badge section below leaves the text paint centered and at badge size, so both
            // alignment and size are set again on each draw.
            if (type.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(ViewUtils.getTextSize(context, 15, config.textScale));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(ViewUtils.getTextSize(context, 12, config.textScale));
            }
            arcPath.reset();
            arcPath.moveTo(textX, textY);
            arcPath.lineTo(textEnd, textY);
            // The shortened text replaces label itself, so later draws measure the already
            // shortened string.
            label = (String) TextUtils.ellipsize(
                    label,
                    textPaint,
                    textEnd - textX,
                    TextUtils.TruncateAt.END
            );
            canvas.drawTextOnPath(
                    label,
                    arcPath,
                    0,
                    0,
                    textPaint
            );
        }

        // Notification badge in the top right corner of the icon
        if (badgeCount != 0) {
            // circlePaint is left red and filled here; the next onDraw restores its color and
            // stroke style at the start.
            circlePaint.setColor(Color.RED);
            circlePaint.setStyle(Paint.Style.FILL);
            // The badge is centered half its radius in from the frame's top right corner: at (170,
            // 15) with radius 30 in the example. Any nonzero count draws it, negative ones
            // included.
            canvas.drawCircle(
                    iconLeft + iconSize - badgeRadius / 2,
                    iconTop + badgeRadius / 2,
                    badgeRadius,
                    circlePaint
            );

            textPaint.setTextSize(ViewUtils.getTextSize(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            arcPath.reset();
            // The number's path starts 1.5 badge radii left of the frame's right edge and 0.85
            // radii below its top, at (140, 25.5) in the example. The -5 horizontal offset shifts
            // the centered text slightly left.
            arcPath.moveTo(
                    iconLeft + iconSize - badgeRadius * 1.5f,
                    iconTop + badgeRadius * 0.85f
            );
            ArcPathDrawer.lineToScaled(
                    badgeRadius,
                    0.85F,
                    iconTop,
                    arcPath,
                    iconLeft + iconSize + badgeRadius
            );
            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(
                            String.valueOf(badgeCount),
                            textPaint,
                            config.size,
                            TextUtils.TruncateAt.END
                    ),
                    arcPath,
                    -5,
                    0,
                    textPaint
            );
        }
    }

}
