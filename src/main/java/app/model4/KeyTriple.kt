/*
 * Holds three mutable strings with value equality over all three, plus a text form built from
 * labels decoded at runtime.
 */
package app.model4

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder

class KeyTriple(
    var mana: String,
    var line: String,
    var shard: String,
) {
    /**
     * The no-argument form sets every field to an empty string.
     */
    constructor() : this(mana = "", line = "", shard = "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is KeyTriple && mana == other.mana && line == other.line && shard == other.shard
    }

    /**
     * Combines the three field hashes with multiplier 31, matching equals; an all-empty triple
     * hashes to 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = mana.hashCode()
        result = 31 * result + line.hashCode()
        result = 31 * result + shard.hashCode()
        return result
    }

    /**
     * Appends each field after its own decoded label, in the order mana, line, shard, then passes
     * the builder to the finishing decoder.
     */
    override fun toString(): String = StringBuilderDecoder.finish(
        byteArrayOf(),
        114,
        StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 139)).append(mana)
            .append(StringDecoder.decode(byteArrayOf(), 84)).append(line)
            .append(StringDecoder.decode(byteArrayOf(), 168)).append(shard)
    )
}
