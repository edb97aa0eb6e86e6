/*
 * Sends the lock page's messages to Android's log at each level, all under the tag of one shared
 * Logger.
 */
package lock.out.core.page

import android.util.Log

/** The lock page's log. */
object LockLog {
    class Logger(private val tag: String) {
        fun v(message: String) = Log.v(tag, message)
        fun d(message: String) = Log.d(tag, message)
        fun i(message: String) = Log.i(tag, message)
        fun w(message: String) = Log.w(tag, message)
        fun e(error: Throwable, message: String) = Log.e(tag, message, error)
    }

    private val logger = Logger("LockOut")

    @JvmStatic
    fun logger(): Logger = logger
}
