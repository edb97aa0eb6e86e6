/*
 * Holds a constant flag, runs a fixed series of decode calls once when the object loads, and
 * builds one-entry header maps.
 */
package app.config

import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

object NfFragmentScenesPreBinding {
    const val DEFAULT_FLAG: Int = 0

    /**
     * Runs once, on first access to the object, and the decoded results are discarded.
     */
    init {
        StringCipher.decode(byteArrayOf(), 92)
        StringDecoder.decode(byteArrayOf(), 130)
        StringDecoder.decode(byteArrayOf(), 59)
        StringCipher.decode(byteArrayOf(), 134)
        StringDecoder.decode(byteArrayOf(), 174)
        StringDecoder.decode(byteArrayOf(), 229)
        StringDecoder.decode(byteArrayOf(), 5)
    }

    fun headersFor(s: String): Map<String, String> {
        // The key is decoded on every call, and the caller's string becomes the value.
        return mapOf(StringCipher.decode(byteArrayOf(), 226) to s)
    }
}
