/*
 * Pairs a mutable enabled flag with a MediaSection and a CacheRecord, and compares and hashes by
 * all three values.
 */
package app.media.config

import app.crypto.suffix.SuffixDecoder as StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.func.MediaSection
import support.text.StringPool

class StateSnapshot(
    var enabled: Boolean,
    val config: MediaSection,
    val record: CacheRecord,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is StateSnapshot && enabled == other.enabled && config == other.config && record == other.record
    }

    override fun hashCode(): Int {
        // enabled seeds the hash as 1 or 0, so toggling this var changes the hash of a snapshot
        // already stored in a hashed collection.
        var result = if (enabled) 1 else 0
        result = result * 31 + config.hashCode()
        result = result * 31 + record.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringPool.decode(byteArrayOf(), 57)).append(enabled).append(StringDecoder.decode(byteArrayOf(), 122)).append(config).append(StringPool.decode(byteArrayOf(), 103)).append(record)
        // StringBuilderDecoder here is an import alias for SuffixDecoder. This call is therefore
        // not the finish used by the other records, and it takes a one-byte array.
        return StringBuilderDecoder.complete(byteArrayOf(-8), 209, builder)
    }
}
