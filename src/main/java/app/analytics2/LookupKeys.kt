/*
 * Holds one string, name, which the object's initializer builds once from a byte array run through
 * a backward XOR chain.
 */
package app.analytics2

import app.crypto.text.TextDecoder
import support.text.StringPool

object LookupKeys {
    @JvmField
    val name: String

    init {
        // strings are XOR-chained and decoded in place; the first one is not kept
        val unusedBytes = byteArrayOf()
        // The loop runs from the last index down, so each byte is XORed with its predecessor's
        // unchanged value; index 0 then takes its own constant.
        for (i in unusedBytes.size - 1 downTo 1) {
            unusedBytes[i] = (unusedBytes[i].toInt() xor unusedBytes[i - 1].toInt()).toByte()
        }
        unusedBytes[0] = (59 xor unusedBytes[0].toInt()).toByte()
        String(unusedBytes, Charsets.UTF_8)
        val nameBytes = byteArrayOf()
        for (i in nameBytes.size - 1 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (37 xor nameBytes[0].toInt()).toByte()
        name = String(nameBytes, Charsets.UTF_8)
        // The results of these three decoder calls are not kept.
        TextDecoder.decode(byteArrayOf(), 75)
        TextDecoder.decode(byteArrayOf(), 130)
        StringPool.getStrPool(byteArrayOf(), 114)
    }

    }
