/*
 * Process-wide static state shared by launcher screens, background loaders and click listeners;
 * there are no instances or methods, and nothing synchronizes access. Reference fields without an
 * initializer, such as iconCache, stringCache, pendingKeys and pagerState, start as null until
 * other code assigns them.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.entries.AppEntry;
import app.notes.NoteItem;
import cards.CardItem;
import apps.AppInfo;
import music.Song;

public class AppState {

    public static boolean isReady = false;
    public static List<AppEntry> appEntries = null;
    /**
     * Replaced as a whole by ThemeRefreshTask and ThemeRefreshDone from worker threads, so a
     * reader may see the old list or the new one.
     */
    public static ArrayList<AppInfo> iconList = null;
    /**
     * ThemeRefreshTask looks icons up here with keys of the form activityName + "##" +
     * packageName.
     */
    public static HashMap<String, Drawable> iconCache;
    public static HashMap<String, Integer> counts = null;
    public static RelativeLayout overlayLayout = null;
    public static RelativeLayout dialogLayout = null;
    public static View currentView = null;
    public static RelativeLayout currentLayout = null;
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static Boolean debugFlag = Boolean.FALSE;

    public static HashMap<String, String> stringCache;
    public static HashSet<String> pendingKeys;

    public static boolean isBusy = false;
    public static ArrayList<Song> playlist = null;
    public static ArrayList<NoteItem> noteList = null;
    public static ArrayList<CardItem> cardList = null;

    public static boolean isPlaying = false;
    public static boolean isSearching = false;
    public static boolean isLocked = false;
    public static boolean isEditingNote = false;
    public static boolean isPaused = false;
    public static boolean isDirty = false;

    public static PagerState pagerState;
}
