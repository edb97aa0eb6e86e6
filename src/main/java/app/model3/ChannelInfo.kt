/*
 * Describes one channel by numeric type and priority, a label and a url, with an optional media
 * section set after construction; equality, hashing and the text form all cover these five values.
 */
package app.model3

import app.common.message.format.StringBuilderDecoder
import app.func.MediaSection
import app.crypto.xor.StringDecoder

class ChannelInfo(
    var type: Int = 0,
    var priority: Int = 0,
    var label: String = "",
    var url: String = ""
) {
    var options: MediaSection? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChannelInfo) return false
        // Kotlin == on options is null-safe, so two channels without options compare equal on that
        // field.
        return type == o.type && priority == o.priority && label == o.label && url == o.url && options == o.options
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + priority
        result = 31 * result + label.hashCode()
        result = 31 * result + url.hashCode()
        // A missing options section contributes 0; for example, type 1 and priority 2 start the
        // sum at 31*1+2 = 33 before label and url are folded in.
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 135)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 240)).append(priority)
            .append(StringDecoder.decode(byteArrayOf(), 184))
            .append(label)
            .append(StringDecoder.decode(byteArrayOf(), 248))
            .append(url)
            .append(StringDecoder.decode(byteArrayOf(), 96))
            .append(options)
        return StringBuilderDecoder.finish(byteArrayOf(), 48, builder)
    }
}
