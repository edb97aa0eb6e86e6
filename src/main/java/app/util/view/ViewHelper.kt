package app.util.view

import android.view.View
import app.crypto.xor.StringDecoder

object ViewHelper {
    /**
     * Sets [view]'s top padding to the system dimension whose name is the hidden string ([bytes], [key]; the
     * status bar's height, for a page drawn under it) plus [extra]; a name that resolves to none counts as 0.
     */
    @JvmStatic
    fun applyPadding(bytes: ByteArray, key: Int, view: View, extra: Int) {
        val res = view.resources
        val id = res.getIdentifier(StringDecoder.decode(bytes, key), "dimen", "android")
        val height = if (id != 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, height + extra, view.paddingRight, view.paddingBottom)
    }
}
