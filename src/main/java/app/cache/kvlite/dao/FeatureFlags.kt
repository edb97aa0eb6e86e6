package app.cache.kvlite.dao

import com.tencent.mmkv.MMKV

/**
 * 开关与本地记录的键值存储，保存在 MMKV
 */
object FeatureFlags {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    val instance: FeatureFlags
        get() = this

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * 设置开关
     */
    @JvmStatic
    fun setFlag(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Long) {
        mmkv.encode(key, value)
    }
}
