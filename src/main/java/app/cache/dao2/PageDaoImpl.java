/*
 * Maps RecycledItem objects to and from database rows through a RoomDatabase. The two writes,
 * insert and deleteById, each take a statement from a holder built in the constructor, bind it,
 * and run it between a fixed sequence of database calls. After the run they hand the holder's
 * shared statement back by clearing its oOo00Oo_4 flag. The three reads build RecycledItem lists
 * from a cursor: getAll returns the list directly, while observeAll and observeByQuery wrap the
 * query in a Callable handed to database.oOOooO0o_3.o00Oo and return the resulting LiveData. All
 * five fields come back from the cursor in the same positional order used for binding on insert.
 */
package app.cache.dao2;

import O000O00O.o000.oOo00Oo.o00o00O0_2;
import O000O00O.ooooo0.O000O00O_2;
import O000O00O.ooooo0.o0o00O00.o00Oo;
import O000O00O.ooooo0.oo0o00oo_2;
import O000O00O.ooooo0.oooO0O0O_2;
import O000O00O.o0oO0Ooo.oOo00Oo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.recycle.db.entity.RecycledItem;
import app.crypto.xor.StringDecoder;
import oOO0oo0.oOo00Oo.oOo00Oo.oOOoooOo.oOOoooOo;

public final class PageDaoImpl implements RecycledItemDao {
    /**
     * The database that every method calls into before it touches a statement or cursor.
     */
    public final RoomDatabase database;
    /**
     * Holds the insert statement; insert compares the statement it receives against this holder's
     * oOOoooOo field and oOo00Oo_4 flag.
     */
    public final O000O00O_2<RecycledItem> insertAdapter;
    /**
     * Holds the delete statement, whose single parameter deleteById binds at index 1.
     */
    public final oo0o00oo_2
            deleteStatement;


    /**
     * Builds both statement holders once; their anonymous subclasses supply the SQL text from
     * oOOoooOo through StringDecoder.
     */
    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new O000O00O_2<RecycledItem>(database) {
            @Override
            public String oOOoooOo() {
                return StringDecoder.decode(new byte[]{}
                , 14);
            }

            @Override
            public void oOOooO0o(o00o00O0_2 stmt, RecycledItem value) {
                stmt.oO0OOOO0(1, value.id);
                if (value.title == null) {
                    stmt.ooOOOOo(2);
                } else {
                    stmt.o0O0OooO(2, value.title);
                }
                if (value.size == null) {
                    stmt.ooOOOOo(3);
                } else {
                    stmt.oO0OOOO0(3, value.size);
                }
                if (value.path == null) {
                    stmt.ooOOOOo(4);
                } else {
                    stmt.o0O0OooO(4, value.path);
                }
                if (value.dateTaken == null) {
                    stmt.ooOOOOo(5);
                } else {
                    stmt.oO0OOOO0(5, value.dateTaken);
                }
            }
        };
        new AtomicBoolean(false);
        deleteStatement = new oo0o00oo_2(database) {
            @Override
            public String oOOoooOo() {
                StringDecoder.decode(new byte[]{}
                , 47);
                return StringDecoder.decode(new byte[]{}
                , 26);
            }
        };
    }

    @Override
    public long insert(final RecycledItem item) {
        // All three database calls run before the statement is taken. o00OOOo in the finally block
        // then pairs with them even when the insert throws.
        database.o00Oo();
        database.oOo00Oo();
        database.oO0O000o();
        long _result;
        try {
            // If binding or execution throws, the statement goes back through oOo00OoO and the
            // exception propagates. That path skips the flag reset below and skips the return.
            final o00o00O0_2 _stmt = insertAdapter.oOo00Oo();
            try {
                insertAdapter.oOOooO0o(_stmt, item);
                // The returned long is whatever o0Ooo0o produces for the executed statement. It is
                // handed to the caller only after the finally block has run.
                _result = _stmt.o0Ooo0o();
            } catch (Throwable e) {
                insertAdapter.oOo00OoO(_stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            if (_stmt == insertAdapter.oOOoooOo) {
                insertAdapter.oOo00Oo_4.set(false);
            }
            // Reached only when binding and execution both succeeded. It runs before the closing
            // call in finally, so a failure never reaches it.
            database.o0O0OooO();
        } finally {
            database.o00OOOo();
        }
        return _result;
    }

    @Override
    public void deleteById(final long id) {
        database.o00Oo();
        // Unlike insert, the id is bound before the database calls and outside the try block,
        // always at index 1.
        final o00o00O0_2 _stmt = deleteStatement.oOo00Oo();
        int _argIndex = 1;
        _stmt.oO0OOOO0(_argIndex, id);
        database.oOo00Oo();
        database.oO0O000o();
        try {
            // The value returned by o0o0OO0 is ignored, so deleting an id that matches no row does
            // not show up to the caller.
            _stmt.o0o0OO0();
            database.o0O0OooO();
        } finally {
            // Because the flag reset sits in finally, the shared statement is handed back on
            // failure as well as on success.
            database.o00OOOo();
            // hand the shared statement back
            if (_stmt == deleteStatement.oOOoooOo) {
                deleteStatement.oOo00Oo_4.set(false);
            }
        }
    }

    @Override
    public List<RecycledItem> getAll() {
        oOo00Oo.o0OoOO(new byte[]{}
        , 175);
        final String _sql = oOo00Oo.o0OoOO(new byte[]{}
        , 100);
        // The second argument equals the number of parameters bound afterwards: 0 here and in
        // observeAll, 1 in observeByQuery.
        final oooO0O0O_2 _statement = oooO0O0O_2.o00o00O0(_sql, 0);
        database.o00Oo();
        // The query is run synchronously on the calling thread, with false and a null final
        // argument.
        final Cursor _cursor = o00Oo.query(database, _statement, false, null);
        try {
            // Each column position is looked up once by name before the loop, so every row is read
            // by position.
            final int _cursorIndexOfId = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
            , 170));
            final int _cursorIndexOfTitle = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
            , 166));
            final int _cursorIndexOfSize = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
            , 126));
            final int _cursorIndexOfPath = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
            , 159));
            final int _cursorIndexOfDateTaken = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
            , 156));
            // The list is presized to the cursor's row count. With no rows the loop never runs and
            // an empty list, not null, is returned.
            final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecycledItem _item;
                final long _tmpId;
                // The id is read directly. Every other column goes through isNull first, so a SQL
                // NULL becomes a Java null rather than a value produced by getLong or getString.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateTaken;
                if (_cursor.isNull(_cursorIndexOfDateTaken)) {
                    _tmpDateTaken = null;
                } else {
                    _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                }
                // The argument order id, title, size, path, dateTaken must stay in step with the
                // binding positions 1 to 5 used by insert.
                _item = new RecycledItem(_tmpId, _tmpTitle, _tmpSize, _tmpPath, _tmpDateTaken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run even if a column lookup or read throws. The statement is local to
            // this call, so it is released here.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<RecycledItem>> observeAll() {
        StringDecoder.decode(new byte[]{}
        , 254);
        final String _sql = oOo00Oo.o0OoOO(new byte[]{}
         , 199);
        // This statement is not released when the method returns. It outlives the method inside
        // the Callable, which reuses it on every call.
        final oooO0O0O_2 _statement = oooO0O0O_2.o00o00O0(_sql, 0);
        // The query runs in the Callable only when the returned LiveData invokes it; this method
        // itself runs no SQL.
        return database.oOOooO0o_3.o00Oo(new String[]{}
        , false, new Callable<List<RecycledItem>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                // Each invocation opens a fresh cursor on the same statement and closes it in
                // finally. The statement itself stays open for the next call.
                final Cursor _cursor = o00Oo.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 42));
                    final int _cursorIndexOfTitle = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 46));
                    final int _cursorIndexOfSize = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
                     , 186));
                    final int _cursorIndexOfPath = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 211));
                    final int _cursorIndexOfDateTaken = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 216));
                    // The loop matches getAll's: an empty result yields an empty list, and
                    // nullable columns map SQL NULL to null.
                    final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecycledItem _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final Long _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final Long _tmpDateTaken;
                        if (_cursor.isNull(_cursorIndexOfDateTaken)) {
                            _tmpDateTaken = null;
                        } else {
                            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                        }
                        _item = new RecycledItem(_tmpId, _tmpTitle, _tmpSize, _tmpPath, _tmpDateTaken);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<RecycledItem>> observeByQuery(final String value) {
        StringDecoder.decode(new byte[]{}
        , 83);
        final String _sql = StringDecoder.decode(new byte[]{}
        , 162);
        // The statement is created for exactly one parameter, and value is bound at index 1 once,
        // before the LiveData exists.
        final oooO0O0O_2 _statement = oooO0O0O_2.o00o00O0(_sql, 1);
        int _argIndex = 1;
        _statement.o0O0OooO(_argIndex, value);
        // Every later run of the Callable repeats the query with the same bound value; a different
        // value needs a new call to observeByQuery.
        return database.oOOooO0o_3.o00Oo(new String[]{}
        , false, new Callable<List<RecycledItem>>() {
            @Override
            public void finalize() {
                // Releasing here, rather than in call, keeps the bound value available across
                // repeated runs.
                _statement.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                // As in observeAll, only the cursor is closed after each run; the statement with
                // its bound value is kept.
                final Cursor _cursor = o00Oo.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
                    , 49));
                    final int _cursorIndexOfTitle = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 228));
                    final int _cursorIndexOfSize = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
                    , 184));
                    final int _cursorIndexOfPath = oOOoooOo.ooOoOO0o(_cursor, oOo00Oo.o0OoOO(new byte[]{}
                     , 249));
                    final int _cursorIndexOfDateTaken = oOOoooOo.ooOoOO0o(_cursor, StringDecoder.decode(new byte[]{}
                     , 124));
                    final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecycledItem _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final Long _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final Long _tmpDateTaken;
                        if (_cursor.isNull(_cursorIndexOfDateTaken)) {
                            _tmpDateTaken = null;
                        } else {
                            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                        }
                        // This builds each item in the same field order as getAll and observeAll,
                        // so all three reads produce identical RecycledItem objects for the same
                        // row.
                        _item = new RecycledItem(_tmpId, _tmpTitle, _tmpSize, _tmpPath, _tmpDateTaken);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
