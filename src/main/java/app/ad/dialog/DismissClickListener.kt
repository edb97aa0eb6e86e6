/*
 * Click handler that closes the ad dialog with result code -2, but only while the dialog's params
 * mark it as shown.
 */
package app.ad.dialog

import android.view.View
import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import text.cipher.StringCipher

class DismissClickListener(@JvmField val dialog: AdDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        DebugLog.logDebug(StringCipher.decode(byteArrayOf(), 159), ByteStringDecoder.decode(byteArrayOf(), 130))
        if (dialog.params.shown) {
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
