/*
 * Draws an icon tile: a square with three cut corners, filled blue, tinted with the configured
 * color and outlined in white. It holds either one centered app icon or up to four folder-child
 * icons placed around the center, plus an optional label below and a red count badge. updateLayout
 * turns the IconConfig into pixel sizes and loads drawables from AppState.iconCache or
 * ViewUtils.loadAppIcon. The constructor and bind both call it, and bind first passes the entry's
 * fields to ViewUtils.applyItem. Setters store a value and invalidate, and onDraw only reads
 * fields, so updateLayout must run before the first draw; the constructor ensures that.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import base.BaseIconView;
import colors.ColorUtils;
import app.core.AppState;
import app.core.IconConfig;
import app.core.ViewUtils;
import app.entries.AppEntry;
import orbit.OrbitCosine;
import orbit.OrbitSine;
import paths.ArcPathDrawer;

public class FolderBackgroundView extends BaseIconView
{
    public final Context context;
    public IconConfig config;

    public AppEntry item;
    public List<AppEntry> items;
    public String title;
    public TextPaint labelPaint;
    public float textY;
    /**
     * Filled by list index in loadFolderIcons; for a non-folder entry only firstIcon is used.
     */
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;

    public int centerX, centerY, innerWidth, cornerRadius, iconSize, badgeSize, offsetX, offsetY, strokeWidth, innerHeight, miniIconSize, orbitRadius;
    /**
     * Shared between onDraw and drawIconOnOrbit: onDraw sets it just before each orbit draw, so
     * drawIconOnOrbit uses whatever value the last assignment left.
     */
    public double angle = 0;
    public int badgeCount = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public FolderBackgroundView(Context context, AppEntry item, IconConfig config)
    {
        super(context);

        this.context = context;
        this.config = config;
        this.item = item;

        updateLayout(item, config);
    }

    @Override
    public void bind(IconConfig config, AppEntry item)
    {
        this.config = config;
        this.item = item;

        ViewUtils.applyItem(this, item.label, item.className, item.packageName, item.id, item.type, item.extras, item.folderItems, config);
        updateLayout(item, config);
        invalidate();
    }

    @Override
    public void setFirstIcon(Drawable icon)
    {
        firstIcon = icon;
        invalidate();
    }

    /**
     * The label block draws only when the title field is non-null.
     */
    @Override
    public void setTitle(String title)
    {
        this.title = title;
        invalidate();
    }

    @Override
    public void setItems(List<AppEntry> items)
    {
        if (items == null) return;
        this.items = items;
        loadFolderIcons(context);
        invalidate();
    }

    @Override
    public boolean hasAllIcons()
    {
        // A non-folder needs only firstIcon. A folder needs min(size, 4) slots filled, e.g. three
        // for a 3-item list, and an empty or null list gives false. Slots follow list indexes, so
        // a child with a null label leaves its slot unset by loadFolderIcons and can make this
        // false.
        if (item == null || !item.type.equals("FOLDER")) return firstIcon != null;
        if (items == null) return false;

        if (items.size() >= 4)
            return firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
        else if (items.size() == 3)
            return firstIcon != null && secondIcon != null && thirdIcon != null;
        else if (items.size() == 2)
            return firstIcon != null && secondIcon != null;
        else if (items.size() == 1)
            return firstIcon != null;
        else
            return false;
    }

    @Override
    public void setBadgeCount(int count)
    {
        badgeCount = count;
        invalidate();
    }

    public final Drawable loadIcon(Context context, AppEntry item)
    {
        // A cache hit calls iconCache.get(item.cacheKey()) twice. On a miss, or with no cache, the
        // icon comes from ViewUtils.loadAppIcon with the package and class names and null for the
        // last two arguments.
        if (AppState.iconCache != null && (AppState.iconCache.get(item.cacheKey())) != null)
        {
            return AppState.iconCache.get(item.cacheKey());
        }
        else
            return ViewUtils.loadAppIcon(context, item.packageName, item.className, null, null);
    }


    @Override
    public int getIconBadgeCount()
    {
        return badgeCount;
    }

    public final void updateLayout(AppEntry item, IconConfig config)
    {
        centerX = config.size / 2;
        centerY = config.size / 2;

        // Integer math from left to right: size 200 and badgePercent 100 give 200*100/100 = 200,
        // then 200*15/100 = 30. That leaves innerWidth and innerHeight 170, offsetX and offsetY
        // 100 - 85 = 15, cornerRadius 17 and strokeWidth 4.
        badgeSize = config.size * config.badgePercent / 100 * 15 / 100;
        innerWidth = config.size - badgeSize;
        innerHeight = config.size - badgeSize;
        offsetX = offsetY = centerX - innerWidth / 2;
        cornerRadius = innerWidth / 10;
        strokeWidth = innerWidth / 40;
        // With iconPercent 60 and size 200 the single icon is 120 px square.
        iconSize = config.size * config.iconPercent / 100;

        // 1.25 * size, 250 for size 200, puts the label baseline below the square.
        textY = (1.25f) * config.size;

        // A fresh paint on each layout pass picks up a changed textScale from a new config.
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(ViewUtils.scaledTextSize(context, 12, config.textScale));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setStrokeWidth(5.0F);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.type.equals("FOLDER"))
        {
            items = item.folderItems;
            // For innerWidth 170 and folderIconPercent 100, orbitRadius is 51 and miniIconSize is
            // 64, set also for the items setItems brings later.
            orbitRadius = innerWidth * config.folderIconPercent / 100 * 30 / 100;
            miniIconSize = innerWidth * config.folderIconPercent / 100 * 38 / 100;
            if (items != null)
            {
                loadFolderIcons(context);
            }
        }
        else
        {
            // A non-folder entry loads only its own icon into firstIcon.
            if (item != null) firstIcon = loadIcon(context, item);
        }
    }

    /**
     * Centers the icon on the point OrbitCosine and OrbitSine compute from angle, orbitRadius and
     * the view center, in a miniIconSize square; e.g. 64 gives bounds 32 px on each side of that
     * point. A null icon draws nothing.
     */
    public final void drawIconOnOrbit(Canvas canvas, Drawable icon)
    {
        if (icon == null) return;

        int iconX = (int) OrbitCosine.compute(angle, orbitRadius, orbitRadius, centerX, centerX);
        int iconY = (int) OrbitSine.compute(angle, orbitRadius, orbitRadius, centerY, centerY);

        icon.setBounds(iconX - miniIconSize / 2, iconY - miniIconSize / 2, iconX + miniIconSize / 2, iconY + miniIconSize / 2);
        icon.draw(canvas);
    }

    /**
     * Requires items to be non-null; every caller checks that first.
     */
    public final void loadFolderIcons(Context context)
    {
        // Only the first four folder entries get a preview icon
        for (int i = 0; i < items.size(); i++)
        {
            // Slots are chosen by index, not by how many entries were loaded: for labels [a, null,
            // c, d, e] the first, third and fourth slots are filled, secondIcon is not touched,
            // and e at index 4 is never loaded.
            if (items.get(i).label == null) continue;

            if (i == 4) break;

            if (i == 0)
                firstIcon = loadIcon(context, items.get(i));
            else if (i == 1)
                secondIcon = loadIcon(context, items.get(i));
            else if (i == 2)
                thirdIcon = loadIcon(context, items.get(i));
            else if (i == 3)
                fourthIcon = loadIcon(context, items.get(i));
        }

    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // The path starts at the top-left corner, which stays square; the other three corners are
        // cut by cornerRadius. For the example it spans 15..185 with 17 px cuts.
        path.moveTo(offsetX, offsetY);
        path.lineTo(offsetX + innerWidth - cornerRadius, offsetY); // Top edge
        path.lineTo(offsetX + innerWidth, offsetY + cornerRadius); // Right corner
        path.lineTo(offsetX + innerWidth, offsetY + innerHeight - cornerRadius); // Right edge
        path.lineTo(offsetX + innerWidth - cornerRadius, offsetY + innerHeight); // Bottom corner
        path.lineTo(offsetX + cornerRadius, offsetY + innerHeight); // Bottom edge
        path.lineTo(offsetX, offsetY + innerHeight - cornerRadius); // Left corner
        path.close();
        canvas.drawPath(path, paint);

        // The same shape is filled a second time over the blue, with config.color applied through
        // ColorUtils with the "#30" prefix in place of "#".
        ColorUtils.applyColor(new StringBuilder("#30"), config.color, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        // White outline of the shape, strokeWidth wide, drawn after both fills so they do not
        // cover it.
        canvas.drawPath(path, paint);

        // A dot of radius 1 at the inner end of the square top-left corner's diagonal, (32, 32) in
        // the example.
        canvas.drawCircle(offsetX + cornerRadius, offsetY + cornerRadius, 1, paint);

        if (item != null && item.type.equals("FOLDER"))
        {
            if (items != null)
            {
                // Child icons sit on the diagonals around the center
                for (int i = 0; i < items.size(); i++)
                {
                    if (items.get(i).label == null) continue;

                    if (i == 4) break;

                    // Each index has a fixed angle, so the remaining children keep their positions
                    // when an earlier child is skipped.
                    if (i == 0)
                    {
                        angle = Math.PI * 5 / 4;
                        drawIconOnOrbit(canvas, firstIcon);
                    }
                    else if (i == 1)
                    {
                        angle = Math.PI * 3 / 4;
                        drawIconOnOrbit(canvas, secondIcon);
                    }
                    else if (i == 2)
                    {
                        angle = -Math.PI / 4;
                        drawIconOnOrbit(canvas, thirdIcon);
                    }
                    else if (i == 3)
                    {
                        angle = Math.PI / 4;
                        drawIconOnOrbit(canvas, fourthIcon);
                    }
                }

            }
        }
        else if (firstIcon != null)
        {
            // Centered square of iconSize; 120 px for the example spans 40..160.
            firstIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            firstIcon.draw(canvas);
        }

        if (config.showLabels && title != null)
        {
            path.reset();
            path.moveTo(0, textY);
            path.lineTo(config.size, textY);
            // Set again here, since a badge drawn before leaves its smaller size on the paint.
            labelPaint.setTextSize(ViewUtils.scaledTextSize(context, 12, config.textScale));

            // The shortened text is stored back in title, so later draws start from the already
            // ellipsized string.
            title = (String) TextUtils.ellipsize(title, labelPaint, config.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, labelPaint);
        }

        if (badgeCount != 0)
        {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // For the example the red circle is centered at (170, 30) with radius 30, so it
            // reaches past the top-right corner of the square.
            canvas.drawCircle(offsetX + innerWidth - badgeSize / 2, offsetY + badgeSize / 2, badgeSize, paint);
            labelPaint.setTextSize(ViewUtils.scaledTextSize(context, 9, 0));

            path.reset();
            // The count's path starts at x 185 - 45 = 140 and y 15 + 25.5 = 40.5.
            // ArcPathDrawer.addLine receives the same 0.85 factor, offsetY and the x value 215.
            path.moveTo(offsetX + innerWidth - badgeSize * 1.5f, offsetY + badgeSize * 0.85f);

            ArcPathDrawer.addLine(badgeSize, 0.85f, offsetY, path, offsetX + innerWidth + badgeSize);

            String badge = (String) TextUtils.ellipsize(String.valueOf(badgeCount), labelPaint, config.size, TextUtils.TruncateAt.END);
            // The count is ellipsized to config.size, and the -5 horizontal offset moves it 5 px
            // back along the path.
            canvas.drawTextOnPath(badge, path, -5, 0, labelPaint);
        }
    }

}
