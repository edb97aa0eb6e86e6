package app

import app.crypto.xor.StringDecoder

/** A name of the hidden-string decoder (`Keys.xor.decrypt(bytes)`): hands on to [StringDecoder]. */
object Keys {
    object xor {
        @JvmStatic
        fun decrypt(bytes: ByteArray): String = StringDecoder.decode(bytes, 0)
    }
}
