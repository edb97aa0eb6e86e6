/*
 * Implements a Room database with a single DAO and a single table whose SQL and names are decoded
 * at runtime. getScenesDao builds a PageDaoImpl on first use and shares it after that.
 * createOpenHelper wraps a schema-version-2 delegate that creates, drops and validates the table,
 * and hands it to the configured SQLite helper factory. clearAllTables deletes every row, then
 * checkpoints and vacuums the file.
 */
package com.tz.gg.zz.popup.entity;

import app.crypto.xor.StringDecoder;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.crypto.xor.ByteStringDecoder;
import app.data.page.dao.PageDaoImpl;
import app.data.page.dao.RecordDao;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    public static final int RESERVED = 0;
    /**
     * Volatile so that a thread skipping the lock on the fast path sees a fully built DAO that
     * another thread published.
     */
    public volatile RecordDao sceneBatteryDao;

    @Override
    public RecordDao getScenesDao() {
        RecordDao recordDao;
        // Fast path without locking once the DAO exists.
        if (this.sceneBatteryDao != null) {
            return this.sceneBatteryDao;
        }
        synchronized (this) {
            // Second check under the lock, so two racing threads still build only one PageDaoImpl.
            if (this.sceneBatteryDao == null) {
                this.sceneBatteryDao = new PageDaoImpl(this);
            }
            recordDao = this.sceneBatteryDao;
        }
        return recordDao;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration adConfig) {
        // The 2 is the schema version. The two strings after the delegate are RoomOpenHelper's
        // identity hash and legacy hash, which are checked against the hash stored in the database
        // file.
        RoomOpenHelper nfFragmentGamePushBinding = new RoomOpenHelper(adConfig, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[]{}, 220));
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Three decoded statements run in this order when Room drops the schema for a
                // destructive migration.
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[]{}, 74));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 86));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 145));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {

            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the invalidation tracker set up before callbacks run,
                // so any callback's onOpen already sees a ready database.
                ScenesBatteryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // FTS sync triggers are removed before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Compares the expected table layout with the one found in the database.
                HashMap hashMap = new HashMap(3);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin. The first column is the nullable key at position 1; the other
                // two are not-null and outside the key.
                hashMap.put(ByteStringDecoder.decode(new byte[]{}, 41), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 31), false, 1, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[]{}, 198), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 11), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 3), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 118), true, 0, null, 1));
                // The empty foreign-key and index sets mean validation passes only if the real
                // table has none of either.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo csLayoutCardScreenBinding = new TableInfo(ByteStringDecoder.decode(new byte[]{}, 49), hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(new byte[]{}, 22));
                // TableInfo equality compares the name, columns, foreign keys and indices, so any
                // drift in the found table yields an invalid result.
                if (csLayoutCardScreenBinding.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message joins expected and found layouts, which Room reports when it
                // rejects the database.
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 179) + csLayoutCardScreenBinding + StringDecoder.decode(new byte[]{}, 131) + read);
            }
        }, StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 204));
        Context context = adConfig.context;
        String name = adConfig.name;
        // Checked before building the configuration, so a missing context fails here rather than
        // inside the factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, nfFragmentGamePushBinding, false, false);
        return adConfig.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view mappings; exactly one decoded table name is tracked for
        // change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(new byte[]{}, 24));
    }

    /** Empties the battery records' table (what Room generates for a database with one table). */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + ByteStringDecoder.decode(new byte[]{}, 49) + "`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the DELETE throws, so the transaction is always closed.
            super.endTransaction();
            // A full WAL checkpoint writes deleted pages back to the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RecordDao declares no type converters, hence the empty list.
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }
}
