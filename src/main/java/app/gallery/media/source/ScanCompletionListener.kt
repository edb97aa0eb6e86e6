/*
 * Scan-completion listener that ignores every path and URI it receives.
 */
package app.gallery.media.source

import android.media.MediaScannerConnection
import android.net.Uri

object ScanCompletionListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
