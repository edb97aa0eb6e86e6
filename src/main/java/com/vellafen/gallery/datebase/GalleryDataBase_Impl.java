/*
 * Room-style database implementation that exposes one DAO and drives the schema lifecycle for a
 * single table. getGalleryDao creates the DAO lazily, once per database instance. The inner
 * Delegate is handed to SchemaOpenHelper by createOpenHelper and receives create, drop, open,
 * migrate and validate calls. Validation compares an expected five-column layout against the table
 * read back from the live database. The invalidation tracker is built with empty maps and one
 * table name.
 */
package com.vellafen.gallery.datebase;

import lib.room.DatabaseConfig;
import lib.room.SchemaOpenHelper;
import lib.room.TableInvalidationTracker;
import lib.room.util.DBUtil;
import lib.room.util.TableInfo;
import lib.sqlite.db.SqlDatabase;
import lib.sqlite.db.SqlOpenHelper;
import app.crypto.xor.StringDecoder;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.common.util.text.codec.xor;
import app.cache.dao2.PageDaoImpl;
import app.cache.dao2.RecycledItemDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    /**
     * Volatile, so a DAO assigned under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile RecycledItemDao galleryDao;
    public static final int version = 0;

    @Override 
    public RecycledItemDao getGalleryDao() {
        RecycledItemDao pageDaoImpl;
        // Fast path: once the DAO exists, no lock is taken.
        if (this.galleryDao != null) {
            return this.galleryDao;
        }
        synchronized (this) {
            // Re-checked under the lock so that two threads racing past the first check still
            // create only one PageDaoImpl.
            if (this.galleryDao == null) {
                this.galleryDao = new PageDaoImpl(this);
            }
            pageDaoImpl = this.galleryDao;
        }
        return pageDaoImpl;
    }

    /**
     * Receives lifecycle calls from SchemaOpenHelper. The schema version it is built with, 1 from
     * createOpenHelper, is what the helper compares against the stored version.
     */
    private class Delegate extends SchemaOpenHelper.Delegate {
        Delegate(int schemaVersion) {
            super(schemaVersion);
        }

        @Override
        public void createAllTables(SqlDatabase database) {
            // Runs three statements in order. A failing statement throws, and the later ones are
            // not run.
            database.execSQL(xor.decode(new byte[]{}, 40));
            database.execSQL(StringDecoder.decode(new byte[]{}, 135));
            database.execSQL(StringDecoder.decode(new byte[]{}, 48));
        }

        @Override
        public void dropAllTables(SqlDatabase database) {
            database.execSQL(xor.decode(new byte[]{}, 24));
            // Runs a single drop statement, then only checks that each registered callback is
            // non-null. A null entry throws NullPointerException.
            if (GalleryDataBase_Impl.this.mCallbacks != null) {
                List<RoomDatabase.Callback> callbacks = GalleryDataBase_Impl.this.mCallbacks;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(callbacks.get(i));
                }
            }
        }

        @Override
        public void onCreate(SqlDatabase database) {
            // No work here beyond a non-null check on each callback.
            if (GalleryDataBase_Impl.this.mCallbacks != null) {
                List<RoomDatabase.Callback> callbacks = GalleryDataBase_Impl.this.mCallbacks;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(callbacks.get(i));
                }
            }
        }

        @Override
        public void onOpen(SqlDatabase database) {
            // The database is stored first, so the field is already set when the tracker is
            // initialised and when each callback's oOo00Oo is called with it.
            GalleryDataBase_Impl.this.mDatabase = database;
            GalleryDataBase_Impl.this.internalInitInvalidationTracker(database);
            if (GalleryDataBase_Impl.this.mCallbacks != null) {
                List<RoomDatabase.Callback> callbacks = GalleryDataBase_Impl.this.mCallbacks;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    callbacks.get(i).oOo00Oo(database);
                }
            }
        }

        @Override
        public void onPostMigrate(SqlDatabase database) {
        }

        @Override
        public void onPreMigrate(SqlDatabase database) {
            DBUtil.prepareForMigration(database);
        }

        @Override
        public SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase database) {
            // Five expected columns. Only the first is given true and 1 for its flag and position
            // arguments. The other four get false and 0, and all of them pass a null default and 1
            // as the last argument.
            HashMap hashMap = new HashMap(5);
            hashMap.put(xor.decode(new byte[]{}, 60), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 247), xor.decode(new byte[]{}, 232), true, 1, null, 1));
            hashMap.put(StringDecoder.decode(new byte[]{}, 75), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 96), false, 0, null, 1));
            hashMap.put(xor.decode(new byte[]{}, 67), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 213), xor.decode(new byte[]{}, 41), false, 0, null, 1));
            hashMap.put(StringDecoder.decode(new byte[]{}, 136), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 77), false, 0, null, 1));
            hashMap.put(StringDecoder.decode(new byte[]{}, 223), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 207), false, 0, null, 1));
            // The two empty sets mean that no entries of either kind are expected on the table.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo = new TableInfo(xor.decode(new byte[]{}, 38), hashMap, hashSet, hashSet2);
            TableInfo read = TableInfo.read(database, StringDecoder.decode(new byte[]{}, 26));
            // Equality with the table read from disk decides validity. Any difference in the
            // columns or sets fails validation.
            if (tableInfo.equals(read)) {
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
            // The failure message is a decoded prefix, the expected table, a decoded separator and
            // the found table, in that order.
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 14));
            message.append(tableInfo);
            message.append(StringDecoder.decode(new byte[]{}, 56));
            message.append(read);
            return new SchemaOpenHelper.ValidationResult(false, message.toString());
        }
    }

    @Override // androidx.room.RoomDatabase
    public TableInvalidationTracker createInvalidationTracker() {
        // Both maps are empty and only one table name is registered for change tracking.
        return new TableInvalidationTracker(this, new HashMap(0), new HashMap(0), xor.decode(new byte[]{}, 196));
    }

    @Override // androidx.room.RoomDatabase
    public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        // The helper is built before the context check, so a configuration with a null context
        // still constructs it before the exception is thrown.
        SchemaOpenHelper schemaOpenHelper = new SchemaOpenHelper(configuration, new Delegate(1), xor.decode(new byte[]{}, 92), xor.decode(new byte[]{}, 128));
        Context context = configuration.context;
        String str = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The false argument and the configuration's name, which is not checked here, are passed
        // through unchanged to the factory's open helper.
        SqlOpenHelper.Configuration helperConfiguration = new SqlOpenHelper.Configuration(context, str, schemaOpenHelper, false);
        return configuration.openHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> oOOooO0o() {
        // A new map on each call, with the DAO class as its only key, mapped to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(RecycledItemDao.class, Collections.emptyList());
        return hashMap;
    }
}
