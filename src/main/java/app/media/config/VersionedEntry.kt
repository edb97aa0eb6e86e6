/*
 * Key-value entry with a priority, an ordering rank and a mutable version starting at 1. It sorts
 * by rank alone, while equality uses priority, key, value and rank, and version is left out of
 * both.
 */
package app.media.config

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import support.text.StringPool

class VersionedEntry(
    val priority: Int,
    val key: String,
    val value: String,
    var rank: Int,
) : Comparable<VersionedEntry> {
    var version: Int = 1

    // Negative ranks sort after non-negative ones.
    override fun compareTo(other: VersionedEntry): Int =
        when {
            // Equal ranks give 0 even when keys differ, so a sorted set keeps only one of such
            // entries.
            rank == other.rank -> 0
            // Traced: rank 3 against 5 gives -1 and 5 against 3 gives 1, so lower non-negative
            // ranks come first. -1 against 0 gives 1, which places the negative rank after.
            rank <= -1 || (other.rank > -1 && rank > other.rank) -> 1
            else -> -1
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is VersionedEntry && priority == other.priority && key == other.key && value == other.value && rank == other.rank
    }

    override fun hashCode(): Int {
        var result = priority.hashCode()
        result = result * 31 + key.hashCode()
        result = result * 31 + value.hashCode()
        return result * 31 + rank.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringPool.decode(byteArrayOf(), 251)).append(priority).append(StringPool.decode(byteArrayOf(), 24)).append(key).append(StringDecoder.decode(byteArrayOf(), 185)).append(value).append(StringDecoder.decode(byteArrayOf(), 201)).append(rank)
        return StringBuilderDecoder.finish(byteArrayOf(), 228, builder)
    }
}
