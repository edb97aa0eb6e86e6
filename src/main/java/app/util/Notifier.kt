/*
 * Singleton whose showNotice logs one decoded message through the shared event dispatcher
 * instance.
 */
package app.util

import android.content.Context
import app.crypto.xor.ByteStringDecoder
import app.base.di.AppComponentHolder
import app.lifecycle2.EventDispatcher

object Notifier {

    val instance: Notifier
        get() = this

    /**
     * Looked up from the component holder on each access, not stored.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext

    fun showNotice() {
        EventDispatcher.instance.logMessage(
            ByteStringDecoder.decode(
                byteArrayOf(), 246
            )
        )
    }
}
