package app.util.view.support

import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.TextView
import app.crypto.xor.StringDecoder

/**
 * Outlined view helpers that the code calls by their full names; each outlined sequence also runs its hidden
 * string through the one stand-in decoder, [StringDecoder], which does not decode.
 */
object ViewSupport {
    /** The display metrics of [resources]. */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        StringDecoder.decode(bytes, key)
        return resources.displayMetrics
    }

    /** A new builder for the text that the caller then sets on [view]. */
    @JvmStatic
    fun textBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder {
        StringDecoder.decode(bytes, key)
        return StringBuilder()
    }
}
