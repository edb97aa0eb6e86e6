package lib.core.base.log.printer

import android.util.Log

/** Logs [message] under [tag], with [title] before it. */
fun logD(tag: String, title: String, message: String) {
    Log.d(tag, "$title $message")
}
