/*
 * Gives subclasses an insertion-ordered map of four decoded pairs, a mutable cache and a lookup
 * with a decoded fallback.
 */
package app.ads.config

import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder

abstract class BaseParams {
    val params = linkedMapOf(
        ByteStringDecoder.decode(byteArrayOf(), 149) to StringDecoder.decode(byteArrayOf(), 161),
        StringDecoder.decode(byteArrayOf(), 149) to StringDecoder.decode(byteArrayOf(), 154),
        ByteStringDecoder.decode(byteArrayOf(), 6) to StringDecoder.decode(byteArrayOf(), 98),
        ByteStringDecoder.decode(byteArrayOf(), 205) to ByteStringDecoder.decode(byteArrayOf(), 96)
    )
    val cache = HashMap<String, String>()
    /**
     * Copied from params at construction, so later changes to params do not show up here.
     */
    val keys = params.keys.toList()

    /**
     * A non-empty cached value wins, while a missing or empty one returns the decoded default;
     * params is never read.
     */
    fun lookup(key: String) = cache[key]?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 38)
}
