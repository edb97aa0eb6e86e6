package com.dn.common.core.storage.kv

import android.content.Context
import app.base.di.AppComponentHolder
import app.base.kv.KvRecord
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A small key-value store in the app's preferences: a value is kept as text (objects as their JSON). [async] does
 * the same off the main thread.
 */
object KvLite {
    private val prefs by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("kv_lite", Context.MODE_PRIVATE)
    }

    private fun text(value: Any): String =
        value as? String ?: AppComponentHolder.baseAppComponent.gson().toJson(value)

    fun put(key: String, value: Any) {
        prefs.edit().putString(key, text(value)).apply()
    }

    fun get(key: String): String? = prefs.getString(key, null)

    object async {
        fun putKv(key: String, value: Any): Single<Boolean> =
            Single.fromCallable { put(key, value); true }.subscribeOn(Schedulers.io())

        /** The stored text; fails when nothing is stored under [key]. */
        fun getKv(key: String): Single<String> =
            Single.fromCallable { get(key) ?: throw NoSuchElementException(key) }.subscribeOn(Schedulers.io())

        /** The stored text as a record; empty when nothing is stored under [key]. */
        fun getKvRaw(key: String): Maybe<KvRecord> =
            Maybe.fromCallable<KvRecord> { get(key)?.let { KvRecord(it) } }.subscribeOn(Schedulers.io())
    }
}
