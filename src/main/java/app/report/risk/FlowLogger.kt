package app.report.risk

import app.lib.core.base.log.factory.LoggerFactory

/** Hands out a class's logger, whose messages may take format arguments. */
object FlowLogger {
    @JvmStatic
    fun forClass(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun e(message: String, vararg args: Any?) {
            LoggerFactory.getLogger(tag).e(if (args.isEmpty()) message else String.format(message, *args))
        }

        fun error(message: String) = e(message)
    }
}
