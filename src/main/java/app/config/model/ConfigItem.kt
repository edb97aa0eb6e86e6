/*
 * Holds a key with two ActionHandler references plus a mutable metadata callback; equality,
 * hashing and text form use only key, value and fallback.
 */
package app.config.model

import app.ad.click.ViewFactory as ActionHandler
import app.ui.banner.dialog.DialogCallback
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class ConfigItem(
    val key: String,
    val value: ActionHandler,
    val fallback: ActionHandler
) {
    @JvmField
    var metadata: DialogCallback? = null

    /**
     * Two items match when key, value and fallback all match; metadata is ignored, so changing it
     * never alters set or map membership.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigItem) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (fallback != other.fallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins decoded label pieces with each field and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 148) + key + ByteStringDecoder.decode(
            byteArrayOf(),
            184
        ) + value + StringDecoder.decode(
            byteArrayOf(),
            163
        ) + fallback + ")"
    }
}
