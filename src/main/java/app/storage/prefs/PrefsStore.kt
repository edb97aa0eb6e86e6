/*
 * Wraps one SharedPreferences file, opened in private mode from AppContext.application the first
 * time it is used. prefs and editor both go through Lazy fields, so the editor is built from prefs
 * on first need. That same editor is then reused for every put. Reads go straight to prefs, and
 * put stages one value and commits it synchronously.
 */
package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

object PrefsStore {

    init {
        StringDecoder.decode(byteArrayOf(), 131)
    }

    /**
     * 延迟获取 SharedPreferences 实例
     */
    @JvmField
    val prefsLazy: Lazy<SharedPreferences> = lazy {
        AppContext.application.getSharedPreferences(
            TextDecoder.decode(byteArrayOf(), 121),
            Context.MODE_PRIVATE
        )
    }

    /**
     * 延迟获取 Editor 实例
     */
    @JvmField
    val editorLazy: Lazy<SharedPreferences.Editor> = lazy {
        // Reading prefs here forces prefsLazy first, and the single Editor returned is shared by
        // all later puts.
        prefs.edit()
    }

    /**
     * 以下属性用于访问偏好设置和编辑器，内部通过 Lazy 按需初始化
     */
    val prefs: SharedPreferences
        get() = prefsLazy.value

    val editor: SharedPreferences.Editor
        get() = editorLazy.value

    /**
     * 获取字符串类型的偏好设置值
     * @param key 偏好设置的键名
     * @param defValue 默认值，防止null pointer exception
     * @return 返回存储的字符串值或默认值
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun getString(
        key: String,
        defValue: String = ""
    ): String {
        // The elvis operator maps a null from getString to defValue, so callers never receive
        // null.
        return prefs.getString(key, defValue) ?: defValue
    }

    /**
     * 写入偏好设置值并立即提交
     * @param key 偏好设置的键名
     * @param value 要写入的值，仅支持 Int、Long、String、Float、Boolean
     */
    inline fun <reified T> put(key: String, value: T) {
        // A value of any other type matches no branch, so nothing is staged, but commit still
        // runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }
        editor.commit()
    }
}
