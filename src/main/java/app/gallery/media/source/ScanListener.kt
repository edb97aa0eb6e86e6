/*
 * Empty scan-completion callback, so scan results are neither checked nor acted on.
 */
package app.gallery.media.source

import android.media.MediaScannerConnection
import android.net.Uri

object ScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(
        path: String?,
        uri: Uri?,
    ) {
    }
}
