package app.data.impl

import support.text.StringPool

class NetworkHolder {
    companion object {
        val lazyInstance = lazy { NetworkHolder() }

        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringPool.decode(byteArrayOf(), 209)
        }
    }
}
