package app.ui.listeners

import app.crypto.xor.StringDecoder

/**
 * Defaults — holds a static [DEFAULT] field that is always null.
 */
class Defaults {
    companion object {
        @JvmField
        val DEFAULT: Defaults? = null

        init {
            // The decoded value is not used.
            StringDecoder.decode(ByteArray(0), 104)
        }
    }
}
