/*
 * Passes each query, update and insert unchanged to the SupportSQLiteDatabase that
 * CityDbHelper.getDatabase opens.
 */
package app.ads.nativead.template.citypicker.db;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The picker's city database as it asks it: statements with their arguments listed after them. */
public class CityDatabase {
    private final SupportSQLiteDatabase db;

    public CityDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String sql, Object... args) {
        return db.query(sql, args);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object... whereArgs) {
        // Returns the number of rows changed.
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        // Returns the new row's id, or -1 when the insert fails.
        return db.insert(table, conflictAlgorithm, values);
    }
}
