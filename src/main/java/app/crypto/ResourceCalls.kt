package app.crypto

import android.content.res.Resources
import android.util.DisplayMetrics
import app.crypto.xor.StringDecoder

/** An outlined call under a decoder-shaped name: the hidden bytes go to the [StringDecoder] stand-in, unused. */
object ResourceCalls {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        StringDecoder.decode(bytes, key)
        return resources.displayMetrics
    }

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = displayMetrics(bytes, key, resources)
}
