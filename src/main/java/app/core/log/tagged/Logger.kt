package app.core.log.tagged

import android.util.Log

/** A logger with a tag. */
class Logger(private val tag: String) {
    fun info(msg: String) {
        Log.i(tag, msg)
    }

    fun error(t: Throwable, msg: String) {
        Log.e(tag, msg, t)
    }

    /** Logs that a pending item was dropped. */
    fun remove(msg: String) {
        Log.d(tag, msg)
    }
}
