/*
 * Handles the dialog's numeric result: any value except -1 dismisses it and finishes its activity,
 * while -1 clears the cancel request and finishes loading only once progress reached 99.
 */
package app.syrirel.loadingresult

import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

class ResultHandler(
    val fragment: LoadingResultDialog
) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        // A null or non-Number argument throws at this cast.
        if ((p1 as Number).toInt() != -1) {
            DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 115))
            fragment.dismissAllowingStateLoss()
            fragment.requireActivity().finish()
        } else {
            DebugLog.logMessage(TextDecoder.decode(byteArrayOf(), 216))
            fragment.cancelRequested = false
            if (fragment.binding.progressBar.progress == 99) {
                fragment.finishLoading()
            }
        }
    }
}
