/*
 * Shared mutable state for the notes screen, passed to each listener and handler in this package.
 * The context, activity, screen size, theme colour, font size and typeface are set at
 * construction, while the repository, adapter, list views and form containers start null and must
 * be assigned before the listeners that read them run.
 */
package app.notes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.utils.WrapContentGridLayoutManager;

import app.db.AppRepository;

public class NotesScreenState {
    public final Context context;
    public final Activity activity;
    public AppRepository database;
    public NotesAdapter adapter;
    public final int screenWidth;
    public final int screenHeight;
    public RecyclerView notesList;
    public WrapContentGridLayoutManager layoutManager;
    public RelativeLayout titleContainer;
    public RelativeLayout descriptionContainer;
    public TextView headingView;
    /**
     * Starts at -1 and is set when a note is tapped; SaveNoteClickListener uses it only while
     * AppState.isEditingNote is true, and the form listeners do not reset it.
     */
    public int editingNoteId = -1;
    public String themeColor;
    public Typeface typeface;
    public final int fontSize;

    public NotesScreenState(Context context, Activity activity, String themeColor,int screenWidth, int screenHeight, int fontSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.fontSize = fontSize;
        this.typeface = typeface;
    }
}
