package app.bootstrap

import app.crypto.xor.StringDecoder

class Bootstrap {
    companion object {
        init {
            // The decoder runs once when the class is first loaded; its result is not kept.
            StringDecoder.decode(byteArrayOf(), 30)
        }
    }
}
