/*
 * Lazily created singleton that gives shared access to the default MMKV key-value store.
 */
package app.util

import com.tencent.mmkv.MMKV

class KvStore {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { KvStore() }
        val instance: KvStore
            get() = instanceLazy.value
    }
}
