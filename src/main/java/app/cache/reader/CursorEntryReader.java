/*
 * Builds a cached CacheEngine over a CacheDbHelper's database and turns cursor rows into
 * CacheEntry objects. getEngine combines the helper's database with the I/O executor and container
 * read from CacheConfig and the dispatcher from DispatcherProvider. It creates them on the first
 * call and returns the same engine afterwards. readEntries walks a cursor from its current
 * position and copies named string columns into one entry per row.
 */
package app.cache.reader;

import support.data.sql.ActionHandler;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.storage.engine.CacheConfig;

import runtime.task.sched.types.AdContainer;
import runtime.task.sched.types.Dispatcher;
import runtime.task.sched.provider.DispatcherProvider;
import app.storage.engine.CacheEngine;
import app.core.sdk.cache.store.helper.CacheDbHelper;
import app.core.sdk.cache.store.model.CacheEntry;
import app.crypto.xor.StringDecoder;
import support.text.StringPool;

public class CursorEntryReader {

    public CacheEngine engine;
    public Context context;
    /**
     * Stays null when the constructor receives a null or empty name, and in that case null is what
     * getEngine hands to CacheDbHelper.
     */
    public String tableName;

    static {
        StringPool.decode(new byte[]{}, 158);
    }

    public CursorEntryReader(Context context, String tableName) {
        this.context = context;
        if (!TextUtils.isEmpty(tableName)) {
            this.tableName = tableName;
        }
    }

    /**
     * CacheConfig and DispatcherProvider statics are read only on the first call, so they must be
     * set before then; later changes to them never reach the cached engine.
     */
    public final CacheEngine getEngine() {
        if (engine != null) {
            return engine;
        }
        CacheConfig.Executor ioExecutor = CacheConfig.ioExecutor;
        AdContainer<Object, Object> container = CacheConfig.container;
        CacheDbHelper cacheDbHelper = new CacheDbHelper(context, tableName, 2);
        ActionHandler database = cacheDbHelper.database;
        Dispatcher dispatcher = DispatcherProvider.dispatcher;
        engine = new CacheEngine(database, ioExecutor, dispatcher, container);
        return engine;
    }

    public final List<CacheEntry> readEntries(Cursor cursor) {
        // The list is presized from getCount, but moveToNext starts at the cursor's current
        // position, so an already advanced cursor yields only the remaining rows; the cursor is
        // neither reset nor closed here.
        List<CacheEntry> entries = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 when a column is absent from the projection, so every
            // column read below must exist in the query that produced the cursor.
            final String key = cursor.getString(cursor.getColumnIndex(StringPool.decode(new byte[]{}, 248)));
            final String value = cursor.getString(cursor.getColumnIndex(StringPool.decode(new byte[]{}, 66)));
            final String group = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt(new byte[]{}, 145)));
            final String timestamp = cursor.getString(cursor.getColumnIndex(StringPool.decode(new byte[]{}, 247)));
            final String expire = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt(new byte[]{}, 189)));
            final String payload = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt(new byte[]{}, 95)));
            final String expired = cursor.getString(cursor.getColumnIndex(StringPool.decode(new byte[]{}, 222)));
            cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt(new byte[]{}, 137)));
            CacheEntry entry = new CacheEntry();
            entry.key = key;
            entry.value = value;
            entry.group = group;
            entry.timestamp = timestamp;
            entry.expire = expire;
            entry.payload = payload;
            // True only when the column text exactly equals the constant; a null column yields
            // false rather than throwing, because equals is called on the constant.
            entry.expired = StringDecoder.decrypt(new byte[]{}, 215).equals(expired);
            entries.add(entry);
        }
        return entries;
    }
}
