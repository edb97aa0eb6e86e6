package app.base.util.log

import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory

/** The app's short log: debug, warning and error lines, or a tagged log ([tag]). */
object L {
    fun d(message: String) = Logger.d(message)

    fun w(message: String) = Logger.warn(message)

    fun e(t: Throwable?, message: String) = Logger.getDefault().error(t, message)

    fun tag(tag: String): LoggerFactory.Logger = Logger.tag(tag)
}
