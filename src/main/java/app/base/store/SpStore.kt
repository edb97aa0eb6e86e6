/*
 * Reads and writes ints, longs, booleans and strings in the default MMKV store; each getter
 * returns its def when the key is missing.
 */
package app.base.store

import com.tencent.mmkv.MMKV

/** The app's small preferences (MMKV). */
object SpStore {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun getInt(key: String, def: Int = 0): Int = kv.decodeInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) { kv.encode(key, value) }

    @JvmStatic
    fun getLong(key: String, def: Long = 0L): Long = kv.decodeLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) { kv.encode(key, value) }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = kv.decodeBool(key, def)

    /**
     * def is null unless given, so a missing key then yields null.
     */
    @JvmStatic
    fun getString(key: String, def: String? = null): String? = kv.decodeString(key, def)

    @JvmStatic
    fun putString(key: String, value: String) { kv.encode(key, value) }
}
