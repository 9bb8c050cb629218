/*
 * Draws a round icon: two thin rings and a thick broken band in the configured color, holding
 * either one centered app icon or up to four folder-child icons around the center, plus an
 * optional label below and a red count badge. updateLayout converts the IconConfig into pixel
 * sizes and loads drawables from AppState.iconCache or ViewUtils.loadAppIcon. The constructor and
 * bind both call it, bind after handing the entry to ViewUtils.applyItem. Icon loading, slot
 * rules, child placement, label and badge follow the same steps as in FolderBackgroundView; only
 * the background differs.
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

public class FolderIconView extends BaseIconView
{
    public final Context context;
    public IconConfig config;

    public AppEntry item;

    public List<AppEntry> items;
    public String title;
    public TextPaint labelPaint;
    public float textY;
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;

    /**
     * strokeUnit is innerSize/40 and sets every ring width and ring inset; the other fields match
     * FolderBackgroundView's.
     */
    public int centerX, centerY, innerSize, orbitRadius, miniIconSize, iconSize, badgeSize, offsetX, offsetY, strokeUnit;
    /**
     * Set in onDraw immediately before each drawIconOnOrbit call, which reads it as the orbit
     * angle.
     */
    public double angle = 0;
    public int badgeCount = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Reused on every draw for the band's bounding square to avoid allocating inside onDraw.
     */
    public final RectF arcRect = new RectF();

    public FolderIconView(Context context, AppEntry item, IconConfig config)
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
        // A folder needs min(size, 4) slots filled, so a 2-item folder needs first and second; a
        // null or empty list is never complete, and a child with a null label leaves its slot
        // unloaded.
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
        // A cache hit reads iconCache twice with item.cacheKey(); otherwise ViewUtils.loadAppIcon
        // loads the icon by package and class name.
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

        // Integer math from left to right: size 200 and badgePercent 100 give badgeSize 30,
        // innerSize 170, offsetX and offsetY 15, and strokeUnit 4.
        badgeSize = config.size * config.badgePercent / 100 * 15 / 100;
        innerSize = config.size - badgeSize;
        offsetX = offsetY = centerX - innerSize / 2;
        strokeUnit = innerSize / 40;
        // Single-icon size; iconPercent 60 with size 200 gives 120 px.
        iconSize = config.size * config.iconPercent / 100;

        textY = (1.25f) * config.size;

        // Rebuilt on each layout so a new textScale applies; onDraw changes its size for the badge
        // and resets it for the label.
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(ViewUtils.scaledTextSize(context, 12, config.textScale));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setStrokeWidth(5.0F);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.type.equals("FOLDER"))
        {
            items = item.folderItems;
            // For innerSize 170 and folderIconPercent 100, orbitRadius is 170*30/100 = 51 and
            // miniIconSize is 170*38/100 = 64. They are set even before the folder has a child
            // list, for the items setItems brings later.
            orbitRadius = innerSize * config.folderIconPercent / 100 * 30 / 100;
            miniIconSize = innerSize * config.folderIconPercent / 100 * 38 / 100;
            if (items != null)
            {
                loadFolderIcons(context);
            }
        }
        else
        {
            // A plain app entry only fills firstIcon.
            if (item != null) firstIcon = loadIcon(context, item);
        }
    }

    public final void drawIconOnOrbit(Canvas canvas, Drawable icon)
    {
        // A slot whose icon never loaded is skipped; the others still draw.
        if (icon == null) return;

        int iconX = (int) OrbitCosine.compute(angle, orbitRadius, orbitRadius, centerX, centerX);
        int iconY = (int) OrbitSine.compute(angle, orbitRadius, orbitRadius, centerY, centerY);

        icon.setBounds(iconX - miniIconSize / 2, iconY - miniIconSize / 2, iconX + miniIconSize / 2, iconY + miniIconSize / 2);
        icon.draw(canvas);
    }

    public final void loadFolderIcons(Context context)
    {
        // Only the first four folder entries get a preview icon
        for (int i = 0; i < items.size(); i++)
        {
            // Slots follow list indexes: a null label at index 1 leaves secondIcon unloaded, and
            // index 4 onward is never loaded.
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

        ColorUtils.applyColor(new StringBuilder("#"), config.color, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Ring width is three quarters of strokeUnit in integer math, 3 px for strokeUnit 4.
        paint.setStrokeWidth(strokeUnit * 3 / 4);

        // For innerSize 170 the outer ring radius is 85 - 85/30 = 85 - 2 = 83 and the inner one is
        // 85 - 16 = 69.
        canvas.drawCircle(centerX, centerY, innerSize / 2 - innerSize / 2 / 30, paint);
        canvas.drawCircle(centerX, centerY, innerSize / 2 - strokeUnit * 4, paint);


        // The band uses config.color again but with the "#BF" prefix in place of "#", and a stroke
        // three times strokeUnit, 12 px in the example.
        ColorUtils.applyColor(new StringBuilder("#BF"), config.color, paint);
        paint.setStrokeWidth(strokeUnit * 3);

        // Radius 85 - 8 = 77 in the example, so the 12 px band covers 71..83 and sits between the
        // two rings.
        int bandRadius = innerSize / 2 - strokeUnit * 2;

        // Define bounding rectangle for arcs
        arcRect.set(centerX - bandRadius, centerY - bandRadius, centerX + bandRadius, centerY + bandRadius);

        // Canvas angles start at 3 o'clock and grow clockwise, so this arc covers 30°..90° and the
        // next covers 110°..310°, leaving gaps of 20° and 80° in the band.
        canvas.drawArc(arcRect, 90, -60, false, paint);

        canvas.drawArc(arcRect, 110, 200, false, paint);

        if (item != null && item.type.equals("FOLDER"))
        {
            if (items != null)
            {
                // Child icons sit on the diagonals around the center
                for (int i = 0; i < items.size(); i++)
                {
                    if (items.get(i).label == null) continue;

                    if (i == 4) break;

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
            // Without a folder, the one icon is centered in an iconSize square, 40..160 for 120
            // px.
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

            // The ellipsized title replaces the stored one, so later draws start from the
            // shortened text.
            title = (String) TextUtils.ellipsize(title, labelPaint, config.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, labelPaint);
        }

        if (badgeCount != 0)
        {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // Red circle of radius badgeSize centered near the top-right of the inner square, at
            // (170, 30) with radius 30 in the example.
            canvas.drawCircle(offsetX + innerSize - badgeSize / 2, offsetY + badgeSize / 2, badgeSize, paint);
            labelPaint.setTextSize(ViewUtils.scaledTextSize(context, 9, 0));

            path.reset();
            // The count's path starts at x 140 and y 40.5 in the example; ArcPathDrawer.addLine
            // then receives badgeSize, the same 0.85 factor, offsetY and x 215.
            path.moveTo(offsetX + innerSize - badgeSize * 1.5f, offsetY + badgeSize * 0.85f);

            ArcPathDrawer.addLine(badgeSize, 0.85f, offsetY, path, offsetX + innerSize + badgeSize);

            // The count text is ellipsized to config.size and drawn 5 px back along the path
            // because of the -5 offset.
            String badge = (String) TextUtils.ellipsize(String.valueOf(badgeCount), labelPaint, config.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badge, path, -5, 0, labelPaint);
        }
    }

}
