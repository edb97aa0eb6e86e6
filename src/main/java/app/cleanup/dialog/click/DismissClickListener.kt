/*
 * Click listener that writes a test log entry, then dismisses the dialog fragment passed to it.
 */
package app.cleanup.dialog.click

import android.view.View
import app.crash.DebugLog
import app.crypto.xor.StringDecoder

class DismissClickListener(val dialog: AlbumDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DebugLog.logTest(StringDecoder.decode(byteArrayOf(), 91))
        dialog.dismiss()
    }

}
