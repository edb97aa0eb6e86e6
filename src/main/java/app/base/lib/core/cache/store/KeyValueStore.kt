package app.base.lib.core.cache.store

import com.tencent.mmkv.MMKV

/** Named text values kept in the app's default MMKV store. */
class KeyValueStore private constructor() {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun put(key: String, value: String) {
        kv.encode(key, value)
    }

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }
    }
}
