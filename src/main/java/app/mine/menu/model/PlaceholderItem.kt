/*
 * Stands for an empty slot: it has no state, its type is always 0, and all instances are
 * interchangeable, so equals and hashCode treat them as one value.
 */
package app.mine.menu.model

import app.common.message.format.StringBuilderDecoder

/**
 * 占位符项
 */
class PlaceholderItem {

    val type: Int
        get() = 0

    // Every instance compares equal to any other PlaceholderItem
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PlaceholderItem
    }

    /**
     * A constant hash keeps every instance in the same bucket, matching equals.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
        StringBuilderDecoder.appendInt(byteArrayOf(), 123, builder, 0)
        StringBuilderDecoder.appendObject(byteArrayOf(), 138, builder, null)
        StringBuilderDecoder.appendValue(byteArrayOf(), 29, builder, null)
        StringBuilderDecoder.appendValue(byteArrayOf(), 238, builder, null)
        return StringBuilderDecoder.finish(byteArrayOf(-95), 136, builder)
    }
}
