/*
 * getLogger makes a new Logger on each call, and each of its methods sends the message under that
 * tag, with no throwable.
 */
package app.base.core.common.log.api

import android.util.Log

/** Tagged loggers writing to android.util.Log. */
object Logs {
    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    class Logger(val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        // trace writes at Log.v, the verbose level.
        fun trace(message: String) {
            Log.v(tag, message)
        }

        fun warning(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
