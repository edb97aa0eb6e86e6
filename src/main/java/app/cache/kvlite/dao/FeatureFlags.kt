package app.cache.kvlite.dao

import com.tencent.mmkv.MMKV

/**
 * The app's flags and small values (times, switches), kept in the default MMKV store. Callers reach it either
 * directly (`FeatureFlags.getLong(...)`) or through [instance].
 */
object FeatureFlags {

    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    val instance: FeatureFlags
        get() = this

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun put(key: String, value: Long) {
        kv.encode(key, value)
    }

    /** What the terms link ends with, kept with the flags (empty until the config sets it). */
    fun linkSuffix(): String = kv.decodeString("link_suffix", "") ?: ""

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun setFlag(key: String, value: Boolean) {
        kv.encode(key, value)
    }
}
