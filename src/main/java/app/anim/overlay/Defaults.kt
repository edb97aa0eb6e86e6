package app.anim.overlay

import app.crypto.xor.StringDecoder

object Defaults {

    // Decodes a string on class initialization; the result is not kept
    init {
        StringDecoder.decode(byteArrayOf(), 165)
    }
}
