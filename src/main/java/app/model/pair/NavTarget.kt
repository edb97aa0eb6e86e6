/*
 * Key/value pair with free display fields; resolveKind maps the key to an int kind and matches
 * tests a kind against it.
 */
package app.model.pair

import app.crypto.xor.ByteStringDecoder
import text.cipher.StringCipher

class NavTarget(@JvmField val key: String, @JvmField val value: String) {
    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var icon: String = ""
    @JvmField
    var color: String = ""
    @JvmField
    var badge: String = ""
    @JvmField
    var summary: String = ""
    @JvmField
    var mode: String? = StringCipher.decode(byteArrayOf(), 217)

    fun matches(kind: Int): Boolean = resolveKind() == kind

    /**
     * Returns 1 or 2 when key equals the first or second decoded string, checked in that order,
     * else 0, so matches(0) holds for any other key.
     */
    fun resolveKind(): Int {
        if (key == ByteStringDecoder.decode(byteArrayOf(), 174)) return 1
        if (key == ByteStringDecoder.decode(byteArrayOf(), 74)) return 2
        return 0
    }
}
