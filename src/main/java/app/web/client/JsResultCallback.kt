/*
 * Receives the result of a JavaScript evaluation, ignores it, and logs a decoded label with the
 * host's urlState.
 */
package app.web.client

import android.webkit.ValueCallback
import app.base.util.Logger
import app.crypto.xor.StringDecoder

class JsResultCallback(val host: WebViewHost) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.log(StringDecoder(byteArrayOf(), 40) + host.urlState)
    }
}
