/*
 * Extends Setting with a type code that picks a title and a description, both decoded again on
 * every read. It also adds two mutable fields, checked and iconRes, which this class never reads.
 */
package app.tools.model

import android.annotation.SuppressLint
import app.crypto.xor.StringDecoder
import app.media.config.Setting
import app.crypto.text.TextDecoder

@SuppressLint("ParcelCreator")
class ToolItem(
    type: Int,
    updateTime: Long = 0,
    visible: Boolean = false,
    displayed: Boolean = false
) : Setting(type, updateTime, visible, displayed) {
    @JvmField
    var checked: Boolean = false

    @JvmField
    var iconRes: Int = 0

    /**
     * Codes 111 to 811 match ToolListSource.load, and 101 to 104 are extra; any other type gives
     * an empty string.
     */
    val title: CharSequence get() = when (type) {
        111 -> StringDecoder.decode(byteArrayOf(), 255)
        211 -> StringDecoder.decode(byteArrayOf(), 87)
        311 -> TextDecoder.decode(byteArrayOf(), 77)
        411 -> StringDecoder.decode(byteArrayOf(), 12)
        511 -> StringDecoder.decode(byteArrayOf(), 107)
        611 -> StringDecoder.decode(byteArrayOf(), 146)
        711 -> StringDecoder.decode(byteArrayOf(), 149)
        811 -> TextDecoder.decode(byteArrayOf(), 137)
        101 -> TextDecoder.decode(byteArrayOf(), 253)
        102 -> StringDecoder.decode(byteArrayOf(), 161)
        103 -> TextDecoder.decode(byteArrayOf(), 214)
        104 -> TextDecoder.decode(byteArrayOf(), 79)
        else -> ""
    }

    /**
     * This has no entries for 811 or 101 to 104, so those types get an empty description, like
     * unknown ones.
     */
    val description: CharSequence get() = when (type) {
        111 -> TextDecoder.decode(byteArrayOf(), 164)
        211 -> TextDecoder.decode(byteArrayOf(), 241)
        311 -> TextDecoder.decode(byteArrayOf(), 138)
        411 -> TextDecoder.decode(byteArrayOf(), 114)
        511 -> StringDecoder.decode(byteArrayOf(), 200)
        611 -> StringDecoder.decode(byteArrayOf(), 217)
        711 -> StringDecoder.decode(byteArrayOf(), 68)
        else -> ""
    }

}
