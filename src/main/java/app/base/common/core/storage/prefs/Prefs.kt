package app.base.common.core.storage.prefs

import com.tencent.mmkv.MMKV

/** The app's default key-value preferences. */
object Prefs {
    @JvmStatic
    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
