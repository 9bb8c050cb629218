/*
 * Plain mutable holder with no logic: the fields are public, unsynchronized and start at Java
 * defaults (null, 0 or false) until other code sets them. IconBitmapTask reads themeColor from a
 * background thread, so writes made on another thread are not guaranteed to be visible there at
 * once.
 */
package app.core;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.utils.CustomViewPager;

import app.notes.BaseNotesLayout;
import cards.CardLayout;
import music.MusicPlayer;

/**
 * Pager and page-level settings, reached through AppState.pagerState. IconBitmapTask reads its
 * themeColor when it styles a keyboard preview.
 */
public class PagerState {

    public CustomViewPager viewPager;
    public int unit;
    public int pageMargin;
    public int screenHeight;
    public String iconPackName;
    public String textColor;
    public CardLayout quotesLayout;
    public RelativeLayout layout;
    public BaseNotesLayout notesLayout;
    public MusicPlayer musicPlayer;
    public int fontSizeStep, dayMax, screenWidth;
    public String themeColor;
    public int fontSize;
    public Typeface typeface;
    public int songIndex;
    public boolean isRepeatOn;
    public int iconShape;
}
