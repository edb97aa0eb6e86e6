/*
 * Wraps the default MMKV instance behind a private constructor, with a single instance created
 * lazily in the companion.
 */
package app.common.storage

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    private val kv: MMKV

    init {
        kv = MMKV.defaultMMKV()
    }

    companion object {
        private val lazyStore = lazy { KvStore() }
    }
}
