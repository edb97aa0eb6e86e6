package app.config

import app.crypto.xor.StringDecoder

/**
 * A hidden-string decoder name (the config answer's `data` payload): hands on to [StringDecoder], which does not
 * decode, so the payload is given as it is.
 */
object ConfigDecoder {
    @JvmStatic
    fun decode(text: String): String = StringDecoder.decode(text.toByteArray(Charsets.UTF_8), 0)
}
