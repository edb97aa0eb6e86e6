/*
 * Lazily creates one shared wrapper around the default MMKV instance, reached through getInstance.
 */
package app.storage2

import com.tencent.mmkv.MMKV

class KvStore private constructor() {
    val prefs: MMKV = MMKV.defaultMMKV()

    companion object {
        val lazyInstance = lazy { KvStore() }

        fun getInstance(): KvStore = lazyInstance.value
    }
}
