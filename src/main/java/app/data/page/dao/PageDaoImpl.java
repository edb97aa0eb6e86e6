package app.data.page.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.crypto.xor.ByteStringDecoder;

/**
 * The battery scene database's {@link RecordDao}, as Room writes it: counts the rows of the records' table (the table
 * named as in {@code ScenesBatteryDatabase_Impl}).
 */
public final class PageDaoImpl implements RecordDao {
    private final RoomDatabase __db;

    public PageDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM `" + ByteStringDecoder.decode(new byte[]{}, 49) + "`", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
