/*
 * Sends warnings to Android's log through one shared instance, created lazily on first use.
 */
package app.device.logging

import android.util.Log

/** The device module's logger. */
class AppLogger {
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        @JvmStatic
        val instance: AppLogger by lazy { AppLogger() }
    }
}
