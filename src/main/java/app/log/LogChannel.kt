package app.log

import app.base.util.Logger

/** A log channel; the news pages write to [DEFAULT]. */
enum class LogChannel {
    DEFAULT
}

/** Writes [message] under [tag] to the app's log. */
fun LogChannel.log(tag: String, message: String) = Logger.log(tag, message)
