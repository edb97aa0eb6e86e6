package app.navigation

import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

interface Bootstrap {

    companion object {
        // The decoded results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 127)
            StringCipher.decode(byteArrayOf(), 80)
        }
    }
}
