/*
 * Holds a titled, timestamped entry with mutable pinned and hidden flags and an optional list of
 * StateSnapshot children. Equality and hashing cover all five values, and toString appends each
 * field in order between decoded text pieces.
 */
package app.media.config

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import support.text.StringPool

class CacheRecord(
    val title: String,
    val timestamp: Long,
    var pinned: Boolean,
    var hidden: Boolean,
) {
    /**
     * Null until set after construction. Because equals and hashCode read it, along with the vars
     * pinned and hidden, changing any of them while the record is a hash set member or map key
     * breaks lookup.
     */
    var children: List<StateSnapshot>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CacheRecord && title == other.title && timestamp == other.timestamp && pinned == other.pinned && hidden == other.hidden && children == other.children
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + (if (pinned) 1 else 0)
        result = result * 31 + (if (hidden) 1 else 0)
        return result * 31 + (children?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringPool.decode(byteArrayOf(), 162)).append(title).append(StringDecoder.decode(byteArrayOf(), 8)).append(timestamp).append(StringPool.decode(byteArrayOf(), 161)).append(pinned).append(StringPool.decode(byteArrayOf(), 246)).append(hidden).append(StringDecoder.decode(byteArrayOf(), 123)).append(children)
        return StringBuilderDecoder.finish(byteArrayOf(), 225, builder)
    }
}
