package com.tz.gg.zz.popup.entity;

import app.crypto.xor.StringDecoder;
import lib.room.AdConfig;
import lib.room.CountdownDialogFragment;
import lib.room.NfFragmentGamePushBinding;
import lib.room.util.CsLayoutCardScreenBinding;
import lib.room.util.DbUtil;
import lib.sqlite.db.SqlDatabase;
import lib.sqlite.db.SqlOpenHelper;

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
    public volatile RecordDao sceneBatteryDao;

    @Override
    public RecordDao getScenesDao() {
        RecordDao recordDao;
        if (this.sceneBatteryDao != null) {
            return this.sceneBatteryDao;
        }
        synchronized (this) {
            if (this.sceneBatteryDao == null) {
                this.sceneBatteryDao = new PageDaoImpl(this);
            }
            recordDao = this.sceneBatteryDao;
        }
        return recordDao;
    }

    @Override
    public SqlOpenHelper createOpenHelper(AdConfig adConfig) {
        NfFragmentGamePushBinding nfFragmentGamePushBinding = new NfFragmentGamePushBinding(adConfig, new NfFragmentGamePushBinding.Delegate(2) {
            @Override
            public void createAllTables(SqlDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[]{}, 220));
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void dropAllTables(SqlDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[]{}, 74));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 86));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 145));
            }

            @Override
            public void onCreate(SqlDatabase supportSQLiteDatabase) {

            }

            @Override
            public void onOpen(SqlDatabase supportSQLiteDatabase) {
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
            public void onPreMigrate(SqlDatabase supportSQLiteDatabase) {
                DbUtil.beforeMigrate(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SqlDatabase supportSQLiteDatabase) {
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public NfFragmentGamePushBinding.ValidationResult onValidateSchema(SqlDatabase supportSQLiteDatabase) {
                // Compares the expected table layout with the one found in the database.
                HashMap hashMap = new HashMap(3);
                hashMap.put(ByteStringDecoder.decode(new byte[]{}, 41), new CsLayoutCardScreenBinding.Column(ByteStringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 31), false, 1, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[]{}, 198), new CsLayoutCardScreenBinding.Column(ByteStringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 11), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 3), new CsLayoutCardScreenBinding.Column(ByteStringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 118), true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                CsLayoutCardScreenBinding csLayoutCardScreenBinding = new CsLayoutCardScreenBinding(ByteStringDecoder.decode(new byte[]{}, 49), hashMap, hashSet, hashSet2);
                CsLayoutCardScreenBinding read = CsLayoutCardScreenBinding.read(supportSQLiteDatabase, StringDecoder.decode(new byte[]{}, 22));
                if (csLayoutCardScreenBinding.equals(read)) {
                    return new NfFragmentGamePushBinding.ValidationResult(true, null);
                }
                return new NfFragmentGamePushBinding.ValidationResult(false, StringDecoder.decode(new byte[]{}, 179) + csLayoutCardScreenBinding + StringDecoder.decode(new byte[]{}, 131) + read);
            }
        }, StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 204));
        Context context = adConfig.context;
        String name = adConfig.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SqlOpenHelper.Configuration configuration = new SqlOpenHelper.Configuration(context, name, nfFragmentGamePushBinding, false);
        return adConfig.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public CountdownDialogFragment createInvalidationTracker() {
        return new CountdownDialogFragment(this, new HashMap(0), new HashMap(0), StringDecoder.decode(new byte[]{}, 24));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }
}
