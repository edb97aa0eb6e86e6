package app.crypto.xor.text.codec

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
fun xorString(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
