package common.util.logging

import android.util.Log

/** The error log that the weather widgets write to. */
object BuilderFinisher {
    object StringBuilderDecoder {
        /** Logs [message] with [error] under [tag]. */
        fun logError(message: String, error: Throwable, tag: String) {
            Log.e(tag, message, error)
        }
    }
}
