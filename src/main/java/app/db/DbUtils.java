/*
 * Runs four SQL statements on one database in order; a failing statement throws and the later ones
 * are skipped.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public final class DbUtils {
    public static void execAll(SQLiteDatabase db, String sql1, String sql2, String sql3, String sql4) {
        db.execSQL(sql1);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
    }
}
