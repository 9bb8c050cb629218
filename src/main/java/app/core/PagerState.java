package app.core;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.utils.CustomViewPager;

import app.notes.BaseNotesLayout;
import cards.CardLayout;
import music.MusicPlayer;

/**
 * Pager and page-level settings, reached through AppState.pagerState. IconBitmapTask reads its
 * fontName when it styles a keyboard preview.
 */
public class PagerState {

    public CustomViewPager viewPager;
    public int pageCount;
    public int pageMargin;
    public int pagerDelay;
    public String iconPackName;
    public String lastRefreshTime;
    public CardLayout songRow;
    public RelativeLayout layout;
    public BaseNotesLayout songView;
    public MusicPlayer musicPlayer;
    public int dayMin, dayMax, quoteIndex;
    public String fontName;
    public int fontSize;
    public Typeface typeface;
    public int songIndex;
    public boolean isRepeatOn;
    public int iconSetting;
}
