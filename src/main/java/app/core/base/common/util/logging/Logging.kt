/*
 * Each forTag call builds a new Logger with nothing cached, so asking twice for one tag gives two
 * separate instances.
 */
package app.core.base.common.util.logging

import android.util.Log

/** Loggers by tag, writing to Android's log. */
object Logging {
    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(t: Throwable?, message: String) {
            Log.e(tag, message, t)
        }
    }
}
