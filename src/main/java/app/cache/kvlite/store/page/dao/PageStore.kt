/*
 * Reads and writes small values in the default MMKV store, fetched again on each access. Longs
 * wraps the long in an already completed deferred, so the read happens at call time, not when
 * awaited.
 */
package app.cache.kvlite.store.page.dao

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

/** Small persisted values (MMKV): strings read and written on [Kv.dispatcher], longs read as a deferred value. */
object PageStore {
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    class Kv {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun readString(key: String): String? = mmkv.decodeString(key, null)

        fun writeString(key: String, value: String?) {
            // A null value is written as an empty string, so later reads give empty text, not
            // null.
            mmkv.encode(key, value ?: "")
        }
    }

    class Longs {
        fun getLongAsync(key: String, def: Long): Deferred<Long> = CompletableDeferred(mmkv.decodeLong(key, def))
    }

    private val kv = Kv()
    private val longs = Longs()

    @JvmStatic
    fun kv(): Kv = kv

    @JvmStatic
    fun longs(): Longs = longs
}
