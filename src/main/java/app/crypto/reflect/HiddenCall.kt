package app.crypto.reflect

import android.content.res.Resources
import android.util.DisplayMetrics
import app.crypto.xor.StringDecoder

/**
 * An outlined reflective call (CleanupMenuAdapter): the method of the resources to call is named by a hidden string,
 * read through [StringDecoder] (the stand-in gives the bytes as they are, so an empty array names no method and the
 * lookup fails).
 */
object HiddenCall {
    /** Calls the resources' method named by the hidden string and gives the display metrics it returns. */
    @JvmStatic
    fun call(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(resources) as DisplayMetrics
}
