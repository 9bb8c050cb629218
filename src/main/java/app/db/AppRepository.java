/*
 * Stores notes and dock entries in one SQLite file through SQLiteOpenHelper, reached via the
 * shared instance from getInstance. The constructor opens the writable database at once, so
 * onCreate has built the tables before any read or write runs. saveNote and loadNotes work on
 * TAB_NOTES. getApps reads TAB_APPS through readEntries, then calls readEntries again for each
 * folder row to fetch its items from TAB_FOLDER_ITEMS, linked by the folder's APPS_SEQ.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lw.modishlauncher2.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.entries.AppEntry;
import app.notes.NoteItem;

/**
 * The app's SQLite database: the notes (TAB_NOTES) and the stored dock entries (TAB_APPS, in
 * APPS_SEQ order); a "FOLDER" entry keeps its items in TAB_FOLDER_ITEMS under its APPS_SEQ.
 */
public class AppRepository extends SQLiteOpenHelper {

    /**
     * Shared instance handed out by getInstance; it is replaced, not reused, when the application
     * context changes.
     */
    public static AppRepository instance;
    public final Context context;
    /**
     * Opened once in the constructor and used by every read and write below.
     */
    public SQLiteDatabase db;

    public AppRepository(Context context) {
        super(context, "modishlauncher.db", null, 1);
        this.context = context;
        // Opening here makes SQLiteOpenHelper run onCreate when the file is new, so the tables
        // exist before any query.
        db = getWritableDatabase();
    }

    /**
     * Opened on first use from the application context, and again when the application context
     * is a new one.
     */
    public static synchronized AppRepository getInstance() {
        // The context check compares references, so a different context object builds a new
        // repository even for the same application.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new AppRepository(MyApplication.appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the index on APPS_SEQ serves the
        // per-folder item lookup in getApps.
        DbUtils.execAll(db,
                "create table TAB_NOTES (NOTES_SEQ integer primary key autoincrement, NOTES_TITLE text, NOTES_DESCRIPTION text)",
                "create table TAB_APPS (APPS_SEQ integer primary key autoincrement, LABEL text, CLASS_NAME text, PACKAGE_NAME text, TYPE text, EXTRAS text)",
                "create table TAB_FOLDER_ITEMS (ITEM_SEQ integer primary key autoincrement, APPS_SEQ integer, LABEL text, CLASS_NAME text, PACKAGE_NAME text, TYPE text, EXTRAS text)",
                "create index FOLDER_ITEMS_APPS_SEQ on TAB_FOLDER_ITEMS (APPS_SEQ)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only version, so there is nothing to migrate.
    }

    /**
     * Id -1 adds a new note, any other id rewrites that note.
     */
    public void saveNote(int id, String title, String description) {
        ContentValues values = new ContentValues();
        values.put("NOTES_TITLE", title);
        values.put("NOTES_DESCRIPTION", description);
        // For example, saveNote(-1, ...) inserts a row and SQLite assigns the next NOTES_SEQ.
        // saveNote(3, ...) rewrites row 3, and if no row 3 exists it changes nothing.
        if (id == -1) {
            db.insert("TAB_NOTES", null, values);
        } else {
            db.update("TAB_NOTES", values, "NOTES_SEQ = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Empties the list and refills it with every note, oldest first.
     */
    public void loadNotes(ArrayList<NoteItem> notes) {
        notes.clear();
        // Sorting on NOTES_SEQ gives insertion order, and the column order here fixes the indices
        // 0 to 2 read below.
        Cursor cursor = db.query("TAB_NOTES", new String[]{"NOTES_SEQ", "NOTES_TITLE", "NOTES_DESCRIPTION"}, null, null, null, null, "NOTES_SEQ");
        while (cursor.moveToNext()) {
            NoteItem note = new NoteItem();
            note.noteId = cursor.getInt(0);
            note.title = cursor.getString(1);
            note.description = cursor.getString(2);
            notes.add(note);
        }
        cursor.close();
    }

    /**
     * The stored dock entries in order, each folder with its items; empty when none are stored.
     * The repository reads with its own context, so the caller's is not needed.
     */
    public List<AppEntry> getApps(Context context) {
        List<AppEntry> apps = readEntries("TAB_APPS", "APPS_SEQ", null, null);
        for (AppEntry entry : apps) {
            // Calling equals on the literal keeps a null TYPE from failing; such an entry is
            // handled as a plain entry.
            if ("FOLDER".equals(entry.type)) {
                // For a folder row with APPS_SEQ 7, this reads the TAB_FOLDER_ITEMS rows whose
                // APPS_SEQ is 7, in ITEM_SEQ order.
                entry.folderItems = readEntries("TAB_FOLDER_ITEMS", "ITEM_SEQ", "APPS_SEQ = ?", new String[]{String.valueOf(entry.id)});
            }
        }
        return apps;
    }

    /**
     * The rows of TAB_APPS or TAB_FOLDER_ITEMS that match, in key order; the key becomes the id.
     */
    public List<AppEntry> readEntries(String table, String key, String selection, String[] selectionArgs) {
        List<AppEntry> entries = new ArrayList<>();
        // The key column comes first, so getInt(0) yields APPS_SEQ or ITEM_SEQ depending on the
        // table. The other five columns have the same names in both tables.
        Cursor cursor = db.query(table, new String[]{key, "LABEL", "CLASS_NAME", "PACKAGE_NAME", "TYPE", "EXTRAS"},
                selection, selectionArgs, null, null, key);
        while (cursor.moveToNext()) {
            AppEntry entry = new AppEntry();
            entry.id = cursor.getInt(0);
            entry.label = cursor.getString(1);
            entry.className = cursor.getString(2);
            entry.packageName = cursor.getString(3);
            entry.type = cursor.getString(4);
            entry.extras = cursor.getString(5);
            entries.add(entry);
        }
        cursor.close();
        return entries;
    }
}
