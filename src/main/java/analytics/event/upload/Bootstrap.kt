package analytics.event.upload

import runtime.codec.ByteDecoder
import runtime.encoding.DefaultEncoding
import app.crypto.xor.StringDecoder

interface Bootstrap {
    companion object {
        val valuesInstance = Values
        val begin = beginInit()

        fun beginInit(): Boolean {
            StringDecoder.decode(byteArrayOf(), 0xE8)
            ByteDecoder.decode(byteArrayOf(), 0x4D)
            ByteDecoder.decode(byteArrayOf(), 0x68)
            StringDecoder.decode(byteArrayOf(), 0x1E)
            StringDecoder.decode(byteArrayOf(), 0x27)
            StringDecoder.decode(byteArrayOf(), 0xAA)
            StringDecoder.decode(byteArrayOf(), 0x60)
            ByteDecoder.decode(byteArrayOf(), 0xC5)
            ByteDecoder.decode(byteArrayOf(), 0x07)
            ByteDecoder.decode(byteArrayOf(), 0x34)
            StringDecoder.decode(byteArrayOf(), 0x4F)
            ByteDecoder.decode(byteArrayOf(), 0xAA)
            StringDecoder.decode(byteArrayOf(), 0x7A)
            ByteDecoder.decode(byteArrayOf(), 0x0E)
            ByteDecoder.decode(byteArrayOf(), 0x7B)
            ByteDecoder.decode(byteArrayOf(), 0x1B)
            ByteDecoder.decode(byteArrayOf(), 0xC4)
            StringDecoder.decode(byteArrayOf(), 0x22)
            StringDecoder.decode(byteArrayOf(), 0x05)
            ByteDecoder.decode(byteArrayOf(), 0x5C)
            return true
        }
    }
    object Values {
        val decodedName: String
        val decodedTitle: String

        init {
            // Each byte is XOR-chained with its predecessor; the first byte is XORed with a fixed key.
            val nameBytes = ByteArray(7)
            for (i in 6 downTo 1) {
                nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
            }
            nameBytes[0] = (nameBytes[0].toInt() xor 0x4B).toByte()
            val charset = DefaultEncoding.CHARSET
            decodedName = String(nameBytes, charset)
            val titleBytes = ByteArray(8)
            for (i in 7 downTo 1) {
                titleBytes[i] = (titleBytes[i].toInt() xor titleBytes[i - 1].toInt()).toByte()
            }
            titleBytes[0] = (titleBytes[0].toInt() xor 0xA7).toByte()
            decodedTitle = String(titleBytes, charset)
            StringDecoder.decode(byteArrayOf(), 0x10)
            ByteDecoder.decode(byteArrayOf(), 0xCA)
            ByteDecoder.decode(byteArrayOf(), 0x17)
            StringDecoder.decode(byteArrayOf(), 0xAC)
            StringDecoder.decode(byteArrayOf(), 0xDB)
            ByteDecoder.decode(byteArrayOf(), 0x9E)
            ByteDecoder.decode(byteArrayOf(), 0xC5)
            ByteDecoder.decode(byteArrayOf(), 0x42)
            StringDecoder.decode(byteArrayOf(), 0xA6)
            StringDecoder.decode(byteArrayOf(), 0x26)
            ByteDecoder.decode(byteArrayOf(), 0x45)
            ByteDecoder.decode(byteArrayOf(), 0x0E)
            StringDecoder.decode(byteArrayOf(), 0x7B)
            StringDecoder.decode(byteArrayOf(), 0x98)
            StringDecoder.decode(byteArrayOf(), 0x96)
            StringDecoder.decode(byteArrayOf(), 0x5E)
            ByteDecoder.decode(byteArrayOf(), 0x41)
            StringDecoder.decode(byteArrayOf(), 0xE8)
            ByteDecoder.decode(byteArrayOf(), 0x79)
            StringDecoder.decode(byteArrayOf(), 0x79)
        }
    }
}
