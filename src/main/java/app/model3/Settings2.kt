/*
 * Holds a named setting with an enabled flag, a timeout, an optional list of media items and a
 * numeric type; Metrics keeps lists of these as samples.
 */
package app.model3

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.func.MediaItem
import app.crypto.xor.StringDecoder

class Settings2(
    var enabled: Boolean = true,
    var name: String = "",
    var timeout: Long = 0,
    var items: List<MediaItem>? = null,
    var type: Int = 0
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Settings2) return false
        // type is not compared here, nor hashed or printed below, so settings that differ only in
        // type are equal and share a hash.
        return enabled == o.enabled && name == o.name && timeout == o.timeout && items == o.items
    }

    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + name.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 47)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 68)).append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 166)).append(timeout)
            .append(StringDecoder.decode(byteArrayOf(), 216))
            .append(items)
        // The builder holding enabled, name, timeout and items is handed to StringBuilderDecoder,
        // which produces the returned string.
        return StringBuilderDecoder.build(byteArrayOf(-109), 186, builder)
    }
}
