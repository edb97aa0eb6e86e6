/*
 * Fans out each lifecycle callback to every listener in the shared set, so one object can stand in
 * for many wherever a single LifecycleListener is expected. Each callback walks the set in
 * insertion order. If a listener throws an Exception, the walk stops and the exception is logged,
 * so listeners after it miss that event.
 */
package app.analytics2

import app.base.util.Logger
import runtime.text.CharsetConstants
import java.util.LinkedHashSet

class CompositeLifecycleListener : LifecycleListener {
    @JvmField
    val listeners = LinkedHashSet<LifecycleListener>()
    override fun onStart() {
        try {
            // An empty set means the event is dropped without any call or log.
            if (listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onStart()
                }
            }
        } catch (e: Exception) {
            // Builds the log message by XOR-chaining bytes from the end back to index 1, then
            // XORing byte 0 with a constant; with a one-byte array the loop body never runs.
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (65 xor bs[0].toInt()).toByte()
            Logger.logException(e, String(bs, CharsetConstants.DEFAULT_CHARSET))
        }
    }

    /**
     * Every listener receives the same Throwable. Only Exception is caught here, so an Error
     * thrown by a listener reaches the caller.
     */
    override fun onError(error: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onError(error)
                }
            }
        } catch (e: Exception) {
            val bs = ByteArray(27)
            for (i in 26 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (159 xor bs[0].toInt()).toByte()
            Logger.logException(e, String(bs, CharsetConstants.DEFAULT_CHARSET))
        }
    }

    override fun onActiveChanged(active: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onActiveChanged(active)
                }
            }
        } catch (e: Exception) {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (246 xor bs[0].toInt()).toByte()
            Logger.logException(e, String(bs, CharsetConstants.DEFAULT_CHARSET))
        }
    }

    override fun onPause() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onPause()
                }
            }
        } catch (e: Exception) {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (2 xor bs[0].toInt()).toByte()
            Logger.logException(e, String(bs, CharsetConstants.DEFAULT_CHARSET))
        }
    }

    override fun onStop() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onStop()
                }
            }
        } catch (e: Exception) {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (18 xor bs[0].toInt()).toByte()
            Logger.logException(e, String(bs, CharsetConstants.DEFAULT_CHARSET))
        }
    }

}
