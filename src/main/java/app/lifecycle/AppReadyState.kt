package app.lifecycle

import app.crypto.xor.ByteStringDecoder
import common.util.delegates.lazy.LazyDelegates
import app.storage.prefs.ValueHolder

class AppReadyState private constructor() {
    companion object {
        val instance: AppReadyState by LazyDelegates.lazyValue { AppReadyState() }

        init {
            // Decodes an obfuscated string at class load; the result is unused.
            ByteStringDecoder.decode(byteArrayOf(), 142)
        }
    }

    @JvmField
    val isReady = ValueHolder(false)
}
