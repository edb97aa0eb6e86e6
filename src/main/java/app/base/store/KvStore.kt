/*
 * Reads and writes longs in the default MMKV store as Rx streams; each call touches MMKV only once
 * the returned Single or Completable is subscribed.
 */
package app.base.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Key-value store (MMKV) with an Rx view; [resolve] joins the parts of a key. */
class KvStore private constructor() {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun rx(): Rx = Rx()

    inner class Rx {
        fun getLong(key: String, def: Long): Single<Long> = Single.fromCallable { kv.decodeLong(key, def) }

        fun putLong(key: String, value: Long): Completable = Completable.fromAction { kv.encode(key, value) }
    }

    companion object {
        @JvmStatic
        val shared: KvStore by lazy { KvStore() }

        /**
         * Empty parts are dropped before joining, so resolve("a", "", "b") gives "a_b".
         */
        @JvmStatic
        fun resolve(vararg parts: String): String = parts.filter { it.isNotEmpty() }.joinToString("_")
    }
}
