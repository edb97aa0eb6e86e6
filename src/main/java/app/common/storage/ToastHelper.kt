/*
 * Sends fixed status messages to EventDispatcher.logMessage, one message per method. None of the
 * methods takes arguments or displays anything itself.
 */
package app.common.storage

import android.content.Context
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import support.text.StringPool

object ToastHelper {
    /**
     * The context is looked up from the app component on every read instead of being stored.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun showWarning() {
        EventDispatcher.logMessage(StringPool.decode(byteArrayOf(), 172))
    }

    fun showSuccess() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 102))
    }

    fun showFailure() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 135))
    }

    fun showInfo() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 40))
    }

    fun showError() {
        EventDispatcher.logMessage(StringPool.decode(byteArrayOf(), 235))
    }

    fun showHint() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 189))
    }
}
