/*
 * Public fields with no logic. Callers fill one and pass it to icon views; createAppIcon writes
 * into the instance it is given, and one instance can serve many views.
 */
package app.core;

import android.graphics.Typeface;

/**
 * The size, colours and behaviour of one app or folder icon view. HomeScreen fills the first
 * group; the icon views read the second (ViewUtils.createAppIcon copies one into the other).
 */
public class IconConfig {
    public int width, height, margin, widthPercent, heightPercent, iconSizePercent, labelSizePercent, x, y;
    public int iconShape;
    public String textColor, themeColor;
    public Typeface typeface;
    public boolean showLabel, enableClick, enableLongClick;
    /**
     * RelativeLayout verbs that createAppIcon adds one by one; there it must not be null.
     */
    public int[] rules;

    public int size, badgePercent, iconPercent, iconScale, folderIconPercent, textScale;
    public String labelColor, color;
    public boolean showLabels;
}
