/*
 * Reads rows through a shared Room database and turns them into either lists of single string
 * values or one Record per call. Every method follows the same path: obtain a BoundQuery with its
 * SQL text and placeholder count, bind arguments by 1-based position, check the transaction state,
 * run the query to get a Cursor, copy values out, then close the cursor and release the statement
 * in a finally block. The four list methods take a string and an int and read column 0 of every
 * row. The five Record methods look up seven columns by name and build a Record from the first row
 * only. No state is kept besides the database handle, so the methods may be called in any order.
 */
package app.database.dao.impl;

import support.sqlite.BoundQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import core.database.cursor.util.TextBinder;
import app.database.model.Record;
import app.crypto.xor.StringDecoder;
import support.text.StringPool;

/**
 * Runs the record queries against the Room database. The first decode call in each
 * method has its result discarded.
 */
public final class RecordDaoImpl implements DataSource2 {
    /**
     * Handle used by every method, both for the transaction check and as the first argument to
     * DbQueries.query; it is set once in the constructor and never reassigned.
     */
    public final RoomDatabase __db;

    /**
     * The handle is stored as given with no null check, so a null database fails only when a
     * method first calls assertNotSuspendingTransaction on it.
     */
    public RecordDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Returns the values of column 0 for every row the query yields, in cursor order, with min
     * bound to the first placeholder and wait to the second.
     */
    @Override // app.database.dao.impl.DataSource2
    public List<String> listItems(String min, int wait) {
        StringDecoder.decode(new byte[]{}, 162);
        // The second argument to obtain is the placeholder count, and it must match the two bind
        // calls that follow, which use 1-based indexes 1 and 2.
        BoundQuery statement = BoundQuery.obtain(StringPool.decode(new byte[]{}, 78), 2);
        statement.bindString(1, min);
        statement.bindNumber(2, wait);
        // Room's guard runs before any SQL executes, so a call made at the wrong point in a
        // suspending transaction throws here instead of running the query.
        this.__db.assertNotSuspendingTransaction();
        // Only the database and statement vary between methods here; the other two arguments are
        // the same in every query of this class.
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            // The list is presized to the cursor's row count, so a query with zero rows yields an
            // empty list, never null.
            List<String> shorts = new ArrayList<>(shortList.getCount());
            while (shortList.moveToNext()) {
                // A NULL in column 0 becomes a null element rather than being skipped. For
                // example, three rows whose middle value is NULL give a list of size three with
                // null at index 1.
                String item0 = shortList.isNull(0) ? null : shortList.getString(0);
                shorts.add(item0);
            }
            return shorts;
        } finally {
            // This runs whether the loop finished or threw, closing the cursor before releasing
            // the statement so neither outlives the call.
            shortList.close();
            statement.release();
        }
    }

    /**
     * Same flow as listItems with its own SQL text: min and wait are bound in that order, and
     * column 0 of each row is copied into the list.
     */
    @Override // app.database.dao.impl.DataSource2
    public List<String> listValues(String min, int wait) {
        StringDecoder.decode(new byte[]{}, 4);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 59), 2);
        statement.bindString(1, min);
        statement.bindNumber(2, wait);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is opened outside the try, so if the query itself throws, the finally block
        // is never reached and the statement is not released here.
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            List<String> shorts = new ArrayList<>(shortList.getCount());
            while (shortList.moveToNext()) {
                // NULL values are kept as null entries, so the list size always equals the number
                // of rows returned.
                String item0 = shortList.isNull(0) ? null : shortList.getString(0);
                shorts.add(item0);
            }
            return shorts;
        } finally {
            shortList.close();
            statement.release();
        }
    }

    /**
     * Same flow as listItems with its own SQL text; the result keeps the cursor's row order and
     * may contain null entries.
     */
    @Override // app.database.dao.impl.DataSource2
    public List<String> listEntries(String min, int wait) {
        StringDecoder.decode(new byte[]{}, 211);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 0), 2);
        statement.bindString(1, min);
        statement.bindNumber(2, wait);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            List<String> shorts = new ArrayList<>(shortList.getCount());
            while (shortList.moveToNext()) {
                String item0 = shortList.isNull(0) ? null : shortList.getString(0);
                shorts.add(item0);
            }
            return shorts;
        } finally {
            // Closing happens on both the normal return and any exception thrown while reading
            // rows.
            shortList.close();
            statement.release();
        }
    }

    /**
     * Same flow as the other list methods; an empty result is returned as an empty list, never
     * null.
     */
    @Override // app.database.dao.impl.DataSource2
    public List<String> findKeys(String min, int wait) {
        StringDecoder.decode(new byte[]{}, 52);
        BoundQuery statement = BoundQuery.obtain(StringPool.decode(new byte[]{}, 35), 2);
        statement.bindString(1, min);
        statement.bindNumber(2, wait);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            // Presizing only avoids regrowth; the loop still reads every row until moveToNext
            // returns false.
            List<String> shorts = new ArrayList<>(shortList.getCount());
            while (shortList.moveToNext()) {
                String item0 = shortList.isNull(0) ? null : shortList.getString(0);
                shorts.add(item0);
            }
            return shorts;
        } finally {
            shortList.close();
            statement.release();
        }
    }

    /**
     * Looks up a single Record using ext for the first placeholder and path for the second; it
     * returns null when the query yields no rows.
     */
    @Override // app.database.dao.impl.DataSource2
    public Record getRecord(String ext, String path) {
        StringPool.decode(new byte[]{}, 76);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 193), 2);
        statement.bindString(1, ext);
        statement.bindString(2, path);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            // Columns are resolved by name, not position, so the query may select them in any
            // order. All seven indexes are found once, before any row is read.
            int _cursorIndexOfId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 184));
            int _cursorIndexOfArtId = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 191));
            int _cursorIndexOfArtUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 104));
            int _cursorIndexOfRefUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 41));
            int _cursorIndexOfArtName = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 160));
            int _cursorIndexOfRefName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 47));
            int _cursorIndexOfArtTitle = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 144));
            // This stays null unless a first row exists, and that null is what the caller receives
            // for an empty result.
            Record _result = null;
            // Only the first row is mapped. If the query matches two rows, the second is ignored.
            if (shortList.moveToFirst()) {
                // The id is read as a primitive long with no isNull check, unlike the six string
                // columns that follow.
                long _tmpId = shortList.getLong(_cursorIndexOfId);
                String _tmpArtId = shortList.isNull(_cursorIndexOfArtId) ? null : shortList.getString(_cursorIndexOfArtId);
                String _tmpArtUrl = shortList.isNull(_cursorIndexOfArtUrl) ? null : shortList.getString(_cursorIndexOfArtUrl);
                String _tmpRefUrl = shortList.isNull(_cursorIndexOfRefUrl) ? null : shortList.getString(_cursorIndexOfRefUrl);
                String _tmpArtName = shortList.isNull(_cursorIndexOfArtName) ? null : shortList.getString(_cursorIndexOfArtName);
                String _tmpRefName = shortList.isNull(_cursorIndexOfRefName) ? null : shortList.getString(_cursorIndexOfRefName);
                String _tmpArtTitle = shortList.isNull(_cursorIndexOfArtTitle) ? null : shortList.getString(_cursorIndexOfArtTitle);
                // Arguments go in the same order the indexes were resolved. Swapping two of the
                // string columns would still compile but would put the values in the wrong fields.
                _result = new Record(_tmpId, _tmpArtId, _tmpArtUrl, _tmpRefUrl, _tmpArtName, _tmpRefName, _tmpArtTitle);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released after the return value has been
            // built, and also when mapping throws.
            shortList.close();
            statement.release();
        }
    }

    /**
     * Reads a single Record through its own two-placeholder SQL text, using the same name-based
     * column lookup and first-row mapping as getRecord.
     */
    @Override // app.database.dao.impl.DataSource2
    public Record createRecord(String ext, String path) {
        StringDecoder.decode(new byte[]{}, 198);
        BoundQuery statement = BoundQuery.obtain(StringPool.decode(new byte[]{}, 170), 2);
        statement.bindString(1, ext);
        statement.bindString(2, path);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            int _cursorIndexOfId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 68));
            int _cursorIndexOfArtId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 168));
            int _cursorIndexOfArtUrl = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 124));
            int _cursorIndexOfRefUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 246));
            int _cursorIndexOfArtName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 159));
            int _cursorIndexOfRefName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 81));
            int _cursorIndexOfArtTitle = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 245));
            // Returned as null when the cursor has no first row.
            Record _result = null;
            if (shortList.moveToFirst()) {
                long _tmpId = shortList.getLong(_cursorIndexOfId);
                String _tmpArtId = shortList.isNull(_cursorIndexOfArtId) ? null : shortList.getString(_cursorIndexOfArtId);
                String _tmpArtUrl = shortList.isNull(_cursorIndexOfArtUrl) ? null : shortList.getString(_cursorIndexOfArtUrl);
                String _tmpRefUrl = shortList.isNull(_cursorIndexOfRefUrl) ? null : shortList.getString(_cursorIndexOfRefUrl);
                String _tmpArtName = shortList.isNull(_cursorIndexOfArtName) ? null : shortList.getString(_cursorIndexOfArtName);
                String _tmpRefName = shortList.isNull(_cursorIndexOfRefName) ? null : shortList.getString(_cursorIndexOfRefName);
                String _tmpArtTitle = shortList.isNull(_cursorIndexOfArtTitle) ? null : shortList.getString(_cursorIndexOfArtTitle);
                // The Record is built only from the first row; any later rows are left unread.
                _result = new Record(_tmpId, _tmpArtId, _tmpArtUrl, _tmpRefUrl, _tmpArtName, _tmpRefName, _tmpArtTitle);
            }
            return _result;
        } finally {
            shortList.close();
            statement.release();
        }
    }

    /**
     * Same mapping as getRecord with different SQL text, binding ext then path and returning null
     * for an empty result.
     */
    @Override // app.database.dao.impl.DataSource2
    public Record loadRecord(String ext, String path) {
        StringPool.decode(new byte[]{}, 89);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 16), 2);
        statement.bindString(1, ext);
        statement.bindString(2, path);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            // Each index comes from a name lookup, so the columns do not need to appear in a fixed
            // order in the result set.
            int _cursorIndexOfId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 233));
            int _cursorIndexOfArtId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 54));
            int _cursorIndexOfArtUrl = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 114));
            int _cursorIndexOfRefUrl = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 146));
            int _cursorIndexOfArtName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 233));
            int _cursorIndexOfRefName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 24));
            int _cursorIndexOfArtTitle = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 11));
            Record _result = null;
            if (shortList.moveToFirst()) {
                long _tmpId = shortList.getLong(_cursorIndexOfId);
                String _tmpArtId = shortList.isNull(_cursorIndexOfArtId) ? null : shortList.getString(_cursorIndexOfArtId);
                String _tmpArtUrl = shortList.isNull(_cursorIndexOfArtUrl) ? null : shortList.getString(_cursorIndexOfArtUrl);
                String _tmpRefUrl = shortList.isNull(_cursorIndexOfRefUrl) ? null : shortList.getString(_cursorIndexOfRefUrl);
                String _tmpArtName = shortList.isNull(_cursorIndexOfArtName) ? null : shortList.getString(_cursorIndexOfArtName);
                String _tmpRefName = shortList.isNull(_cursorIndexOfRefName) ? null : shortList.getString(_cursorIndexOfRefName);
                String _tmpArtTitle = shortList.isNull(_cursorIndexOfArtTitle) ? null : shortList.getString(_cursorIndexOfArtTitle);
                // The constructor order here must match the order used by the other Record
                // methods, since every method builds the same Record shape.
                _result = new Record(_tmpId, _tmpArtId, _tmpArtUrl, _tmpRefUrl, _tmpArtName, _tmpRefName, _tmpArtTitle);
            }
            return _result;
        } finally {
            shortList.close();
            statement.release();
        }
    }

    /**
     * Takes no arguments, so the statement is obtained with zero placeholders and nothing is bound
     * before the query runs.
     */
    @Override // app.database.dao.impl.DataSource2
    public Record getDefaultRecord() {
        StringPool.decode(new byte[]{}, 3);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 65), 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            int _cursorIndexOfId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 212));
            int _cursorIndexOfArtId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 174));
            int _cursorIndexOfArtUrl = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 163));
            int _cursorIndexOfRefUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 119));
            int _cursorIndexOfArtName = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 57));
            int _cursorIndexOfRefName = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 167));
            int _cursorIndexOfArtTitle = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 187));
            // Null remains the result when the query finds no row, so callers must be ready for a
            // missing record.
            Record _result = null;
            if (shortList.moveToFirst()) {
                long _tmpId = shortList.getLong(_cursorIndexOfId);
                String _tmpArtId = shortList.isNull(_cursorIndexOfArtId) ? null : shortList.getString(_cursorIndexOfArtId);
                String _tmpArtUrl = shortList.isNull(_cursorIndexOfArtUrl) ? null : shortList.getString(_cursorIndexOfArtUrl);
                String _tmpRefUrl = shortList.isNull(_cursorIndexOfRefUrl) ? null : shortList.getString(_cursorIndexOfRefUrl);
                String _tmpArtName = shortList.isNull(_cursorIndexOfArtName) ? null : shortList.getString(_cursorIndexOfArtName);
                String _tmpRefName = shortList.isNull(_cursorIndexOfRefName) ? null : shortList.getString(_cursorIndexOfRefName);
                String _tmpArtTitle = shortList.isNull(_cursorIndexOfArtTitle) ? null : shortList.getString(_cursorIndexOfArtTitle);
                // As in the other Record methods, only the first row feeds the result.
                _result = new Record(_tmpId, _tmpArtId, _tmpArtUrl, _tmpRefUrl, _tmpArtName, _tmpRefName, _tmpArtTitle);
            }
            return _result;
        } finally {
            shortList.close();
            statement.release();
        }
    }

    /**
     * Runs its own two-placeholder SQL text with ext and path and maps at most one row into a
     * Record, returning null if none comes back.
     */
    @Override // app.database.dao.impl.DataSource2
    public Record updateRecord(String ext, String path) {
        StringPool.decode(new byte[]{}, 168);
        BoundQuery statement = BoundQuery.obtain(StringDecoder.decode(new byte[]{}, 153), 2);
        statement.bindString(1, ext);
        statement.bindString(2, path);
        this.__db.assertNotSuspendingTransaction();
        Cursor shortList = support.sqlite.util.DbQueries.query(this.__db, statement, false, null);
        try {
            // The seven column indexes are resolved before moveToFirst, so they apply to whichever
            // row is read.
            int _cursorIndexOfId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 8));
            int _cursorIndexOfArtId = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 6));
            int _cursorIndexOfArtUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 42));
            int _cursorIndexOfRefUrl = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 181));
            int _cursorIndexOfArtName = TextBinder.columnIndexOf(shortList, StringPool.decode(new byte[]{}, 22));
            int _cursorIndexOfRefName = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 197));
            int _cursorIndexOfArtTitle = TextBinder.columnIndexOf(shortList, StringDecoder.decode(new byte[]{}, 162));
            Record _result = null;
            if (shortList.moveToFirst()) {
                long _tmpId = shortList.getLong(_cursorIndexOfId);
                String _tmpArtId = shortList.isNull(_cursorIndexOfArtId) ? null : shortList.getString(_cursorIndexOfArtId);
                String _tmpArtUrl = shortList.isNull(_cursorIndexOfArtUrl) ? null : shortList.getString(_cursorIndexOfArtUrl);
                String _tmpRefUrl = shortList.isNull(_cursorIndexOfRefUrl) ? null : shortList.getString(_cursorIndexOfRefUrl);
                String _tmpArtName = shortList.isNull(_cursorIndexOfArtName) ? null : shortList.getString(_cursorIndexOfArtName);
                String _tmpRefName = shortList.isNull(_cursorIndexOfRefName) ? null : shortList.getString(_cursorIndexOfRefName);
                String _tmpArtTitle = shortList.isNull(_cursorIndexOfArtTitle) ? null : shortList.getString(_cursorIndexOfArtTitle);
                // The id arrives as a long and the other six fields as strings that may be null.
                _result = new Record(_tmpId, _tmpArtId, _tmpArtUrl, _tmpRefUrl, _tmpArtName, _tmpRefName, _tmpArtTitle);
            }
            return _result;
        } finally {
            // The finally block releases both resources on every exit path once the query has
            // returned a cursor.
            shortList.close();
            statement.release();
        }
    }
}
