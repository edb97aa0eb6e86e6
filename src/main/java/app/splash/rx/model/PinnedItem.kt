/*
 * Holds a pinned entry made of an int id and three strings, and compares items by all four fields.
 * equals and hashCode use the same fields, so equal items hash alike and work as set or map keys.
 * toString appends a label before each field in a StringBuilder, then passes the builder to
 * BuilderFinisher.
 */
package app.splash.rx.model

import app.crypto.xor.StringDecoder
import support.text.StringPool
import com.strings.format.message.BuilderFinisher

class PinnedItem(val pinnedIds: Int, val name: String, val url: String, val tag: String) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinnedItem) return false

        if (pinnedIds != other.pinnedIds) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31 multiplier over the fields in declaration order. Any field added to
        // equals must also be added here.
        var result = pinnedIds
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringPool.decode(byteArrayOf(), 115)).append(pinnedIds)
            .append(StringDecoder.decode(byteArrayOf(), 95)).append(name)
            .append(StringPool.decode(byteArrayOf(), 64)).append(url)
            .append(StringPool.decode(byteArrayOf(), 101)).append(tag)
        // The returned text is whatever BuilderFinisher.finish makes of the builder, not
        // builder.toString().
        return BuilderFinisher.finish(byteArrayOf(), 130, builder)
    }
}
