/*
 * Forces an online config update and, once that returns, shows a decoded message using the model's
 * context.
 */
package app.console.props

import app.config.OnlineConfig2
import app.crypto.xor.StringDecoder
import app.ui.anim.AnimUtils

internal class ConsoleUpdateCoroutine(private val model: ConsoleFlags) {
    suspend fun invokeSuspend() {
        OnlineConfig2.update(true)
        AnimUtils.showMessage(model.context(), StringDecoder.decode(byteArrayOf(), 44))
    }
}
