/*
 * Reads Detail rows from the Room database into lists through three query methods that differ only
 * in how the SQL is built. findAll runs a fixed statement with no arguments, while findByIds and
 * findByNames append one placeholder per list element and bind each element in order. Each method
 * then looks up ten column indexes by name, walks the cursor row by row, reads each column behind
 * a null check, and builds one Detail per row. The only shared state is the database given to the
 * constructor; each call acquires its own statement and cursor and closes both in a finally block,
 * so the calls do not depend on one another's order.
 */
package app.cache.dao;

import StringPool.database.SqlQuery;
import StringPool.database.util.DbUtil;
import StringPool.database.util.PlaceholderUtil;
import app.crypto.text.TextDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.cache.entity.Detail;
import app.support.sql.codec.SqlDecoder;
import app.crypto.xor.StringDecoder;

import storage.sql.cursor.util.TextBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DetailRepository by mapping each result row to a Detail. It holds no state beyond the
 * database, so one instance serves all three queries.
 */
public final class PageDaoImpl implements DetailRepository {
    /**
     * Database that every query runs against; it is set once in the constructor and only read by
     * each finder.
     */
    public final RoomDatabase db;

    /**
     * Stores the database without checking it; a null value would only fail later, when a finder
     * first uses it.
     */
    public PageDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns every row the fixed query yields, in cursor order, as a new list; a query with no
     * rows gives an empty list, not null.
     */
    @Override
    public List<Detail> findAll() {
        StringDecoder.decode(new byte[0], 47);
        final String _sql = TextDecoder.decode(new byte[0], 196);
        // Acquired with zero bind arguments because no values are bound to this statement; the
        // finally block releases it.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 0);
        db.o00Oo();
        // The cursor opened here must be closed on every path out of the method, which is why
        // everything that reads it sits inside the try.
        final Cursor _cursor = DbUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so each row read below
            // uses a plain index and does not depend on the order of columns in the result.
            final int _cursorIndexOfId =
                    TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],124));
            final int _cursorIndexOfAppId = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],182));
            final int _cursorIndexOfName = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],119));
            final int _cursorIndexOfLatestVersion = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],159));
            final int _cursorIndexOfLatestVersionCode = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],55));
            final int _cursorIndexOfImages = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],184));
            final int _cursorIndexOfImeis = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],126));
            final int _cursorIndexOfAndroidIds = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],192));
            final int _cursorIndexOfServer = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],173));
            final int _cursorIndexOfInstalled = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],150));
            // Sized to the row count up front; this is only a capacity hint, so the list still
            // starts empty and grows by one per row.
            final List<Detail> _result =
                    new ArrayList<Detail>(_cursor.getCount());
            // moveToNext returns false once it passes the last row, so a query with no rows skips
            // the loop and returns the empty list.
            while (_cursor.moveToNext()) {
                final Detail _item;
                final Long _tmpId;
                // Each column is tested with isNull before it is read, because getLong and getInt
                // return primitives that cannot hold a missing value; a NULL id becomes a null
                // Long rather than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpLatestVersion;
                if (_cursor.isNull(_cursorIndexOfLatestVersion)) {
                    _tmpLatestVersion = null;
                } else {
                    // Boxed as Integer so a NULL latest version stays distinct from a stored value
                    // of 0.
                    _tmpLatestVersion = _cursor.getInt(_cursorIndexOfLatestVersion);
                }
                final Integer _tmpLatestVersionCode;
                if (_cursor.isNull(_cursorIndexOfLatestVersionCode)) {
                    _tmpLatestVersionCode = null;
                } else {
                    _tmpLatestVersionCode = _cursor.getInt(_cursorIndexOfLatestVersionCode);
                }
                final String _tmpImages;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null;
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages);
                }
                final String _tmpImeis;
                if (_cursor.isNull(_cursorIndexOfImeis)) {
                    _tmpImeis = null;
                } else {
                    _tmpImeis = _cursor.getString(_cursorIndexOfImeis);
                }
                final String _tmpAndroidIds;
                if (_cursor.isNull(_cursorIndexOfAndroidIds)) {
                    _tmpAndroidIds = null;
                } else {
                    _tmpAndroidIds = _cursor.getString(_cursorIndexOfAndroidIds);
                }
                final Integer _tmpServer;
                if (_cursor.isNull(_cursorIndexOfServer)) {
                    _tmpServer = null;
                } else {
                    // The server column is read as an int and boxed, so it follows the same
                    // NULL-to-null rule as the version columns.
                    _tmpServer = _cursor.getInt(_cursorIndexOfServer);
                }
                final String _tmpInstalled;
                if (_cursor.isNull(_cursorIndexOfInstalled)) {
                    _tmpInstalled = null;
                } else {
                    _tmpInstalled = _cursor.getString(_cursorIndexOfInstalled);
                }
                // Argument order must match the Detail constructor: id, appId, name,
                // latestVersion, latestVersionCode, images, imeis, androidIds, server, installed.
                // Swapping two String values here would still compile but put data in the wrong
                // fields.
                _item = new Detail(_tmpId,_tmpAppId,_tmpName,_tmpLatestVersion,_tmpLatestVersionCode,_tmpImages,_tmpImeis,_tmpAndroidIds,_tmpServer,_tmpInstalled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on the normal return and on any exception from the mapping loop, so the cursor
            // and the statement acquired above are always given back.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows for the given ids. The SQL is rebuilt on each call because its placeholder
     * count depends on the list size; a null list throws NullPointerException at ids.size() before
     * any statement is acquired.
     */
    @Override
    public List<Detail> findByIds(List<String> ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[0],65));
        final int _inputSize = ids.size();
        // Writes one placeholder per element; for a list of three ids, three placeholders are
        // written and _argCount below becomes 3.
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = SqlDecoder.buildDecoded(new byte[0], 25, _stringBuilder);
        // The leading 0 counts arguments fixed in the statement; there are none, so the bind count
        // equals the list size.
        final int _argCount = 0 + _inputSize;
        final SqlQuery _statement = SqlQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1. Tracing ids = ["a", null, "c"]: position 1 gets "a",
        // position 2 is bound as NULL, and position 3 gets "c".
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as NULL rather than skipped, so each later element stays at
            // the position of its own placeholder.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Called at this point in every finder, after all arguments are bound and before the query
        // opens its cursor.
        db.o00Oo();
        final Cursor _cursor = DbUtil.query(db, _statement, false, null);
        try {
            // Same ten-column mapping as findAll; any change to the columns of Detail has to be
            // made in all three methods.
            final int _cursorIndexOfId =
                    TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],118));
            final int _cursorIndexOfAppId = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],75));
            final int _cursorIndexOfName = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],197));
            final int _cursorIndexOfLatestVersion = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],48));
            final int _cursorIndexOfLatestVersionCode = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],145));
            final int _cursorIndexOfImages = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],132));
            final int _cursorIndexOfImeis = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],130));
            final int _cursorIndexOfAndroidIds = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],128));
            final int _cursorIndexOfServer = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],214));
            final int _cursorIndexOfInstalled = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],65));
            // Capacity hint only, as in findAll; a cursor with no matching rows leaves this list
            // empty.
            final List<Detail> _result =
                    new ArrayList<Detail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Detail _item_1;
                final Long _tmpId;
                // NULL-to-null checks as in findAll, so an absent value in any column reaches
                // Detail as null, never as 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpLatestVersion;
                if (_cursor.isNull(_cursorIndexOfLatestVersion)) {
                    _tmpLatestVersion = null;
                } else {
                    _tmpLatestVersion = _cursor.getInt(_cursorIndexOfLatestVersion);
                }
                final Integer _tmpLatestVersionCode;
                if (_cursor.isNull(_cursorIndexOfLatestVersionCode)) {
                    _tmpLatestVersionCode = null;
                } else {
                    _tmpLatestVersionCode = _cursor.getInt(_cursorIndexOfLatestVersionCode);
                }
                final String _tmpImages;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null;
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages);
                }
                final String _tmpImeis;
                if (_cursor.isNull(_cursorIndexOfImeis)) {
                    _tmpImeis = null;
                } else {
                    _tmpImeis = _cursor.getString(_cursorIndexOfImeis);
                }
                final String _tmpAndroidIds;
                if (_cursor.isNull(_cursorIndexOfAndroidIds)) {
                    _tmpAndroidIds = null;
                } else {
                    _tmpAndroidIds = _cursor.getString(_cursorIndexOfAndroidIds);
                }
                final Integer _tmpServer;
                if (_cursor.isNull(_cursorIndexOfServer)) {
                    _tmpServer = null;
                } else {
                    _tmpServer = _cursor.getInt(_cursorIndexOfServer);
                }
                final String _tmpInstalled;
                if (_cursor.isNull(_cursorIndexOfInstalled)) {
                    _tmpInstalled = null;
                } else {
                    _tmpInstalled = _cursor.getString(_cursorIndexOfInstalled);
                }
                // Same constructor order as in findAll; the three call sites must change together
                // if Detail gains or loses a field.
                _item_1 = new Detail(_tmpId,_tmpAppId,_tmpName,_tmpLatestVersion,_tmpLatestVersionCode,_tmpImages,_tmpImeis,_tmpAndroidIds,_tmpServer,_tmpInstalled);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same flow as findByIds, but the bound values are names: one placeholder and one binding per
     * element, in list order. A null list throws NullPointerException at names.size() before any
     * statement is acquired.
     */
    @Override
    public List<Detail> findByNames(List<String> names) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(TextDecoder.decode(new byte[0],98));
        final int _inputSize = names.size();
        // Writes one placeholder per element; a list of two names gives two placeholders and
        // _argCount 2.
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = SqlDecoder.buildDecoded(new byte[]{92}, 117, _stringBuilder);
        final int _argCount = 0 + _inputSize;
        // The statement is sized to the element count, so every placeholder written above has a
        // matching bind slot.
        final SqlQuery _statement = SqlQuery.acquire(_sql, _argCount);
        // Binding starts at position 1; for names = ["x", "y"], "x" goes to position 1 and "y" to
        // position 2.
        int _argIndex = 1;
        for (String _item : names) {
            // Null names are bound as NULL so later names keep their positions.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        db.o00Oo();
        final Cursor _cursor = DbUtil.query(db, _statement, false, null);
        try {
            // Column lookups happen once per call, before any row is read, exactly as in the other
            // two finders.
            final int _cursorIndexOfId =
                    TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],124));
            final int _cursorIndexOfAppId = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],47));
            final int _cursorIndexOfName = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],112));
            final int _cursorIndexOfLatestVersion = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],158));
            final int _cursorIndexOfLatestVersionCode = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],142));
            final int _cursorIndexOfImages = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],140));
            final int _cursorIndexOfImeis = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],4));
            final int _cursorIndexOfAndroidIds = TextBinder.getColumnIndex(_cursor, TextDecoder.decode(new byte[0],145));
            final int _cursorIndexOfServer = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],176));
            final int _cursorIndexOfInstalled = TextBinder.getColumnIndex(_cursor, StringDecoder.decode(new byte[0],191));
            final List<Detail> _result =
                    new ArrayList<Detail>(_cursor.getCount());
            // Each row becomes exactly one Detail, so the returned list has as many entries as the
            // cursor has rows.
            while (_cursor.moveToNext()) {
                final Detail _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpLatestVersion;
                if (_cursor.isNull(_cursorIndexOfLatestVersion)) {
                    _tmpLatestVersion = null;
                } else {
                    _tmpLatestVersion = _cursor.getInt(_cursorIndexOfLatestVersion);
                }
                final Integer _tmpLatestVersionCode;
                if (_cursor.isNull(_cursorIndexOfLatestVersionCode)) {
                    _tmpLatestVersionCode = null;
                } else {
                    _tmpLatestVersionCode = _cursor.getInt(_cursorIndexOfLatestVersionCode);
                }
                final String _tmpImages;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null;
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages);
                }
                final String _tmpImeis;
                if (_cursor.isNull(_cursorIndexOfImeis)) {
                    _tmpImeis = null;
                } else {
                    _tmpImeis = _cursor.getString(_cursorIndexOfImeis);
                }
                final String _tmpAndroidIds;
                if (_cursor.isNull(_cursorIndexOfAndroidIds)) {
                    _tmpAndroidIds = null;
                } else {
                    _tmpAndroidIds = _cursor.getString(_cursorIndexOfAndroidIds);
                }
                final Integer _tmpServer;
                if (_cursor.isNull(_cursorIndexOfServer)) {
                    _tmpServer = null;
                } else {
                    _tmpServer = _cursor.getInt(_cursorIndexOfServer);
                }
                final String _tmpInstalled;
                if (_cursor.isNull(_cursorIndexOfInstalled)) {
                    _tmpInstalled = null;
                } else {
                    _tmpInstalled = _cursor.getString(_cursorIndexOfInstalled);
                }
                // Builds the Detail in the same field order as the other finders.
                _item_1 = new Detail(_tmpId,_tmpAppId,_tmpName,_tmpLatestVersion,_tmpLatestVersionCode,_tmpImages,_tmpImeis,_tmpAndroidIds,_tmpServer,_tmpInstalled);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Runs on every exit path, so a failure while reading a row still closes the cursor
            // and releases the statement.
            _cursor.close();
            _statement.release();
        }
    }
}
