/*
 * A ResultReceiver for InputMethodManager calls: when the result says the keyboard is hidden or
 * stayed hidden, it calls toggleSoftInput(0, 0) on the system service obtained through AppContext.
 */
package app.storage.prefs

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.crypto.xor.StringDecoder

class SoftInputReceiver(handler: Handler?) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            (AppContext.application.getSystemService(StringDecoder.decode(byteArrayOf(), 142)) as InputMethodManager)
                    .toggleSoftInput(0, 0)
        }
    }
}
