package app.common.log

import android.util.Log

/** Tagged debug loggers: [getLogger] gives one that writes each message to the log under its tag. */
object LogProvider {
    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)
}
