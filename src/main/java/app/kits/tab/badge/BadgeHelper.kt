/*
 * Provides lazily built holders: one shared BadgeHelper instance and the BadgeViewFactory object,
 * each created on first access.
 */
package app.kits.tab.badge

import app.crypto.xor.StringDecoder

class BadgeHelper {
    @JvmField
    val tabManagerLazy = lazy { BadgeViewFactory }

    companion object {
        @JvmField
        val sharedHelper = lazy { BadgeHelper() }

        init {
            // Decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 183)
        }
    }
}
