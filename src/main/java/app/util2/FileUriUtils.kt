/*
 * Turns a File into a Uri and trims strings so they start at a decoded marker.
 */
package app.util2

import StringPool.cipher.PooledStringDecoder
import android.net.Uri
import android.os.Build
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import java.io.File
import androidx.core.content.FileProvider

fun getFileUri(file: File): Uri {
    // From API 24 (N) this is a FileProvider content Uri under a decoded authority; older versions
    // get a plain file Uri.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val application = AppComponentHolder.baseAppComponent.getApplication()
        FileProvider.getUriForFile(
            application,
            PooledStringDecoder.decode(
                byteArrayOf(),
                175
            ),
            file
        )
    } else {
        Uri.fromFile(file)
    }
}

fun substringFromMarker(s: String): String {
    val markerIndex = s.indexOf(StringDecoder.decode(byteArrayOf(), 48), 0, false)
    // The result keeps the marker itself; a string without the marker yields an empty string, not
    // the input.
    return if (markerIndex >= 0) {
        s.substring(markerIndex)
    } else {
        ""
    }
}
