/*
 * Builds the SQLite open helper for a Room database whose schema is one table plus four views, and
 * hands out one lazily created DAO. Room's open path drives the delegate built in createOpenHelper
 * to create, drop, validate and open the schema. onOpen stores the connection and starts the
 * invalidation tracker from createInvalidationTracker. That tracker ties each view to one base
 * table, so observers of a view are told when that table changes.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.crypto.xor.StringDecoder;
import app.database.dao.impl.DataSource2;
import app.database.dao.impl.RecordDaoImpl;
import app.crypto.text.TextDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    public static final int VERSION = 0;
    /**
     * Cached DAO; volatile so the unlocked null check in phraseDao sees an instance fully
     * published by another thread.
     */
    public volatile DataSource2 daoInstance;

    @Override
    public DataSource2 phraseDao() {
        // Fast path without locking once the DAO exists.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one RecordDaoImpl.
            if (this.daoInstance == null) {
                this.daoInstance = new RecordDaoImpl(this);
            }
            DataSource2 dataSource2 = this.daoInstance;
            return dataSource2;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version Room compares with the stored version to
        // decide on migration; the two trailing strings are the identity hashes checked against
        // the one recorded in the database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Five drop statements run before callbacks are visited; Room calls this when it
                // falls back to a destructive migration.
                db.execSQL(TextDecoder.decode(new byte[0], 69));
                db.execSQL(TextDecoder.decode(new byte[0], 133));
                db.execSQL(StringDecoder.decode(new byte[0], 184));
                db.execSQL(StringDecoder.decode(new byte[0], 31));
                db.execSQL(StringDecoder.decode(new byte[0], 86));
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    // Each registered callback is only checked for null here; no callback method
                    // is invoked, so a null entry throws NullPointerException.
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Same null-only check as in dropAllTables; the callbacks' own onCreate is
                        // not called.
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Eleven statements run in this fixed order when the database is first created.
                db.execSQL(TextDecoder.decode(new byte[0], 201));
                db.execSQL(StringDecoder.decode(new byte[0], 212));
                db.execSQL(StringDecoder.decode(new byte[0], 219));
                db.execSQL(StringDecoder.decode(new byte[0], 70));
                db.execSQL(StringDecoder.decode(new byte[0], 79));
                db.execSQL(StringDecoder.decode(new byte[0], 65));
                db.execSQL(TextDecoder.decode(new byte[0], 51));
                db.execSQL(TextDecoder.decode(new byte[0], 137));
                db.execSQL(StringDecoder.decode(new byte[0], 113));
                db.execSQL(StringDecoder.decode(new byte[0], 187));
                db.execSQL(StringDecoder.decode(new byte[0], 3));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run so migration SQL does not fire
                // them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker initialised before user callbacks run,
                // so a callback can already query through this database.
                PhraseDatabase_Impl.this.mDatabase = db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PhraseDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of the single table: seven columns, six of them NOT NULL, one at
                // primary key position 1, none with a default, all marked as created from an
                // entity definition.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put(StringDecoder.decode(new byte[0], 0), new TableInfo.Column(StringDecoder.decode(new byte[0], 208), StringDecoder.decode(new byte[0], 11), true, 1, null, 1));
                hashMap.put(TextDecoder.decode(new byte[0], 129), new TableInfo.Column(TextDecoder.decode(new byte[0], 236), StringDecoder.decode(new byte[0], 34), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[0], 125), new TableInfo.Column(StringDecoder.decode(new byte[0], 253), StringDecoder.decode(new byte[0], 234), true, 0, null, 1));
                hashMap.put(TextDecoder.decode(new byte[0], 170), new TableInfo.Column(TextDecoder.decode(new byte[0], 201), StringDecoder.decode(new byte[0], 162), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[0], 149), new TableInfo.Column(TextDecoder.decode(new byte[0], 150), StringDecoder.decode(new byte[0], 106), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[0], 121), new TableInfo.Column(TextDecoder.decode(new byte[0], 45), TextDecoder.decode(new byte[0], 242), true, 0, null, 1));
                hashMap.put(TextDecoder.decode(new byte[0], 74), new TableInfo.Column(StringDecoder.decode(new byte[0], 252), StringDecoder.decode(new byte[0], 5), false, 0, null, 1));
                // No foreign keys and four non-unique indices are expected; TableInfo.equals
                // compares these sets as well as the columns.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(4);
                hashSet2.add(new TableInfo.Index(TextDecoder.decode(new byte[0], 214), false, Arrays.asList(new String[0])));
                hashSet2.add(new TableInfo.Index(StringDecoder.decode(new byte[0], 187), false, Arrays.asList(TextDecoder.decode(new byte[0], 32))));
                hashSet2.add(new TableInfo.Index(TextDecoder.decode(new byte[0], 111), false, Arrays.asList(new String[0])));
                hashSet2.add(new TableInfo.Index(TextDecoder.decode(new byte[0], 150), false, Arrays.asList(new String[0])));
                TableInfo expectedTable = new TableInfo(TextDecoder.decode(new byte[0], 118), hashMap, hashSet, hashSet2);
                // Reads the live schema; any difference fails validation with a message joining
                // the expected and found descriptions, and Room treats a failed result as an error
                // when opening.
                TableInfo currentTable = TableInfo.read(db, StringDecoder.decode(new byte[0], 5));
                if (!expectedTable.equals(currentTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[0], 170) + expectedTable + TextDecoder.decode(new byte[0], 192) + currentTable);
                }
                // Each of the four views is compared by name and SQL text; checks stop at the
                // first mismatch, so later views are not read.
                ViewInfo expectedTable2 = new ViewInfo(TextDecoder.decode(new byte[0], 204), TextDecoder.decode(new byte[0], 56));
                ViewInfo existingView = ViewInfo.read(db, StringDecoder.decode(new byte[0], 159));
                if (!expectedTable2.equals(existingView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[0], 122) + expectedTable2 + TextDecoder.decode(new byte[0], 234) + existingView);
                }
                ViewInfo expected = new ViewInfo(TextDecoder.decode(new byte[0], 100), TextDecoder.decode(new byte[0], 16));
                ViewInfo existingView2 = ViewInfo.read(db, StringDecoder.decode(new byte[0], 75));
                if (!expected.equals(existingView2)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[0], 93) + expected + TextDecoder.decode(new byte[0], 34) + existingView2);
                }
                ViewInfo expected2 = new ViewInfo(StringDecoder.decode(new byte[0], 223), StringDecoder.decode(new byte[0], 252));
                ViewInfo read = ViewInfo.read(db, TextDecoder.decode(new byte[0], 165));
                if (!expected2.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[0], 241) + expected2 + StringDecoder.decode(new byte[0], 122) + read);
                }
                ViewInfo expected3 = new ViewInfo(StringDecoder.decode(new byte[0], 209), TextDecoder.decode(new byte[0], 35));
                ViewInfo read2 = ViewInfo.read(db, TextDecoder.decode(new byte[0], 73));
                if (!expected3.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[0], 73) + expected3 + TextDecoder.decode(new byte[0], 160) + read2);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[0], 220), StringDecoder.decode(new byte[0], 164));
        Context context = configuration.context;
        String name = configuration.name;
        // Checked after the Room helper is built but before it goes to the factory; a null context
        // throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Wraps the Room helper as the callback of the SQLite helper; the factory supplied in the
        // configuration decides the concrete helper class.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, roomOpenHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /** Empties the quiz's table (what Room generates for a database with one table). */
    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread, since the delete, checkpoint and VACUUM below are
        // blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + TextDecoder.decode(new byte[0], 118) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the WAL is checkpointed even when the delete fails; the cursor
            // is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // DataSource2 needs no type converters, hence the empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(DataSource2.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table map: no table is tracked through a separate content table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Each of four views maps to a one-element set of base tables; an observer of a view is
        // notified when that base table changes.
        HashMap<String, Set<String>> viewTables = new HashMap<>(4);
        HashSet<String> tables = new HashSet<>(1);
        tables.add(StringDecoder.decode(new byte[0], 135));
        viewTables.put(TextDecoder.decode(new byte[0], 29), tables);
        HashSet<String> tables2 = new HashSet<>(1);
        tables2.add(TextDecoder.decode(new byte[0], 252));
        viewTables.put(StringDecoder.decode(new byte[0], 79), tables2);
        HashSet<String> tables3 = new HashSet<>(1);
        tables3.add(TextDecoder.decode(new byte[0], 221));
        viewTables.put(StringDecoder.decode(new byte[0], 225), tables3);
        HashSet<String> tables4 = new HashSet<>(1);
        tables4.add(StringDecoder.decode(new byte[0], 32));
        viewTables.put(StringDecoder.decode(new byte[0], 4), tables4);
        // The final argument lists the tracked base tables, here just one.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TextDecoder.decode(new byte[0], 252));
    }
}
