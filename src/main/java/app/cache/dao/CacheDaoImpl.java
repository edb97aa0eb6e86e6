/*
 * Loads at most one Summary for a given type from the Room database. The type is bound as the
 * query's only argument, the four columns of the first row are read as nullable values, and null
 * is returned when no row matches. The cursor and the statement are released in a finally block on
 * every path out of the query.
 */
package app.cache.dao;

import StringPool.db.DbUtils;
import StringPool.db.SqlQuery;
import StringPool.text.Strings;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.cache.entity.Summary;
import app.crypto.xor.StringDecoder;
import common.db.util.cursor.TextBinder;

/**
 * The only state is the Room database passed to the constructor.
 */
public final class CacheDaoImpl implements SummaryLoader {
    public final RoomDatabase database;

    public CacheDaoImpl(final RoomDatabase database) {

        this.database = database;

    }


    @Override
    public Summary load(final String type) {
        // The decoded value is not used.
        StringDecoder.decode(new byte[] {}, 229);
        // The count of 1 reserves one argument slot, matching the single bindString call below.
        final SqlQuery _statement = SqlQuery.acquire(Strings.decode(new byte[] {}, 35), 1);
        // SQLite argument positions start at 1, not 0.
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        this.database.o00Oo();
        final Cursor _cursor = DbUtils.INSTANCE.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            final int _cursorIndexOfLong = TextBinder.columnIndex(_cursor, Strings.decode(new byte[] {}, 119));
            final int _cursorIndexOfInt = TextBinder.columnIndex(_cursor, Strings.decode(new byte[] {}, 199));
            final int _cursorIndexOfFirstText = TextBinder.columnIndex(_cursor, Strings.decode(new byte[] {}, 173));
            final int _cursorIndexOfSecondText = TextBinder.columnIndex(_cursor, StringDecoder.decode(new byte[] {}, 104));
            final Summary _result;
            // Only the first row is used; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final Long _tmpLong;
                // The isNull check keeps SQL NULL as null; getLong alone would give 0, so a NULL
                // here yields a Summary whose first field is null rather than 0L.
                if (_cursor.isNull(_cursorIndexOfLong)) {
                    _tmpLong = null;
                } else {
                    _tmpLong = _cursor.getLong(_cursorIndexOfLong);
                }
                final Integer _tmpInt;
                if (_cursor.isNull(_cursorIndexOfInt)) {
                    _tmpInt = null;
                } else {
                    _tmpInt = _cursor.getInt(_cursorIndexOfInt);
                }
                final String _tmpFirstText;
                if (_cursor.isNull(_cursorIndexOfFirstText)) {
                    _tmpFirstText = null;
                } else {
                    _tmpFirstText = _cursor.getString(_cursorIndexOfFirstText);
                }
                final String _tmpSecondText;
                if (_cursor.isNull(_cursorIndexOfSecondText)) {
                    _tmpSecondText = null;
                } else {
                    _tmpSecondText = _cursor.getString(_cursorIndexOfSecondText);
                }
                _result = new Summary(_tmpLong,_tmpInt,_tmpFirstText,_tmpSecondText);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and then the statement released, on a normal return and on an
            // exception alike.
            _cursor.close();
            _statement.release();
        }
    }

}
