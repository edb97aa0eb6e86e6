/*
 * Asks the helper to start the SDK whenever the observed value is non-null; startSdk runs without
 * proceed, so config readiness is still checked.
 */
package app.permission.request

import androidx.lifecycle.Observer
import app.crypto.xor.StringDecoder
import app.func.ApiResult

class NetworkChangeObserver<T>(val helper: SdkPrepareHelper) : Observer<T> {
    override fun onChanged(value: T) {
        if ((value as ApiResult<*>?) != null) {
            helper.startSdk(StringDecoder.decode(byteArrayOf(), 216))
        }
    }
}
