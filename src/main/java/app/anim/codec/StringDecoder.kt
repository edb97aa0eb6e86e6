/*
 * Turns byte arrays into UTF-8 text by undoing an in-place xor chain. Each numbered accessor hands
 * its own array and key to decodeXor and wraps the result in a String. decodeInPlace and
 * readPreset instead delegate to the decoder in app.crypto.xor.
 */
package app.anim.codec

@Suppress("unused")
object StringDecoder {
    /**
     * Every accessor builds a fresh array on each call, so the in-place decoding never rewrites
     * data shared between calls.
     */
    fun decodedString1() = String(decodeXor(byteArrayOf(), decodeKey = 0x23), Charsets.UTF_8)
    fun decodedString2() = String(decodeXor(byteArrayOf(), decodeKey = 0x3b), Charsets.UTF_8)
    fun decodedString3() = String(decodeXor(byteArrayOf(), decodeKey = 0xa4), Charsets.UTF_8)
    fun decodedString4() = String(decodeXor(byteArrayOf(), decodeKey = 0x12), Charsets.UTF_8)
    fun decodedString5() = String(decodeXor(byteArrayOf(), decodeKey = 0xc2), Charsets.UTF_8)
    fun decodedString6() = String(decodeXor(byteArrayOf(), decodeKey = 0x28), Charsets.UTF_8)
    fun decodedString7() = String(decodeXor(byteArrayOf(), decodeKey = 0x2f), Charsets.UTF_8)
    fun decodedString8() = String(decodeXor(byteArrayOf(), decodeKey = 0xbc), Charsets.UTF_8)
    fun decodedString9() = String(decodeXor(byteArrayOf(), decodeKey = 0x99), Charsets.UTF_8)
    fun decodedString10() = String(decodeXor(byteArrayOf(), decodeKey = 0xbe), Charsets.UTF_8)
    fun decodedString11() = String(decodeXor(byteArrayOf(), decodeKey = 0xf8), Charsets.UTF_8)
    fun decodedString12() = String(decodeXor(byteArrayOf(), decodeKey = 0x4a), Charsets.UTF_8)
    fun decodedString13() = String(decodeXor(byteArrayOf(), decodeKey = 0x06), Charsets.UTF_8)
    fun decodedString14() = String(decodeXor(byteArrayOf(), decodeKey = 0x7e), Charsets.UTF_8)
    fun decodedString15() = String(decodeXor(byteArrayOf(), decodeKey = 0xc8), Charsets.UTF_8)
    fun decodedString16() = String(decodeXor(byteArrayOf(), decodeKey = 0xa0), Charsets.UTF_8)
    fun decodedString17() = String(decodeXor(byteArrayOf(), decodeKey = 0x59), Charsets.UTF_8)
    fun decodedString18() = String(decodeXor(byteArrayOf(), decodeKey = 0x93), Charsets.UTF_8)
    fun decodedString19() = String(decodeXor(byteArrayOf(), decodeKey = 0xeb), Charsets.UTF_8)
    fun decodedString20() = String(decodeXor(byteArrayOf(), decodeKey = 0x49), Charsets.UTF_8)
    fun decodedString21() = String(decodeXor(byteArrayOf(), decodeKey = 0xcd), Charsets.UTF_8)
    fun decodedString22() = String(decodeXor(byteArrayOf(), decodeKey = 0xc3), Charsets.UTF_8)
    fun decodedString23() = String(decodeXor(byteArrayOf(), decodeKey = 0xb0), Charsets.UTF_8)
    fun decodedString24() = String(decodeXor(byteArrayOf(), decodeKey = 0x67), Charsets.UTF_8)

    /** A hidden-string decoder shape: hands the bytes to the decoder stand-in, which leaves them as they are. */
    fun decodeInPlace(bytes: ByteArray, key: Int) {
        app.crypto.xor.StringDecoder.decode(bytes, key)
    }

    /** A hidden preset text: the decoder stand-in gives an empty array as "". */
    fun readPreset(): String = app.crypto.xor.StringDecoder.decode(byteArrayOf(), 0)

    /**
     * Decodes in place: each byte, from the last down to the second, is xored with the one before it,
     * then the first byte is xored with the key.
     */
    fun decodeXor(bytes: ByteArray, decodeKey: Int): ByteArray {
        // The walk goes from the end down, so bytes[index - 1] is still unmodified when it is
        // read. Each output byte is therefore the xor of two original neighbours. Walking upward
        // would chain already-decoded values instead. Example with key 0x23 on [0x10, 0x30, 0x31]:
        // index 2 gives 0x31 xor 0x30 = 0x01, index 1 gives 0x30 xor 0x10 = 0x20, then the first
        // byte gives 0x23 xor 0x10 = 0x33, so the result is [0x33, 0x20, 0x01].
        var index = bytes.size - 1
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        // toByte keeps only the low 8 bits of the key, so 0x1a3 acts like 0xa3. Keys above 0x7f
        // become negative bytes, but the bitwise xor result is unchanged.
        bytes[0] = (decodeKey.toByte().toInt() xor bytes[0].toInt()).toByte()
        // Returns the same array it received, now overwritten, rather than a copy.
        return bytes
    }
}
