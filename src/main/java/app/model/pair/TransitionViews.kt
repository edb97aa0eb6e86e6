/*
 * Immutable holder of a transition name, one shared view and lists of entering and exiting views,
 * the type a NavEntry callback receives.
 */
package app.model.pair

import android.view.View
import app.crypto.xor.ByteStringDecoder
import text.cipher.StringCipher

data class TransitionViews(
    @JvmField val transitionName: String,
    @JvmField val sharedView: View,
    @JvmField val enterViews: List<View>,
    @JvmField val exitViews: List<View>,
) {
    /**
     * Replaces the data class toString, joining decoded labels with each property and a closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 1) + transitionName + ByteStringDecoder.decode(byteArrayOf(), 155) + sharedView +
                ByteStringDecoder.decode(byteArrayOf(), 102) + enterViews +
                StringCipher.decode(byteArrayOf(), 95) + exitViews + ")"
    }
}
