/*
 * Base for tagged loggers: each level method joins the function name and message with a comma and
 * hands them to the shared LogForwarder. Info and error use the overriding subclass's tag; warn
 * and debug ignore it and use the DefaultTagProvider and DebugTagProvider tags.
 */
package app.log.tree

import ad.load.debug.DebugTagProvider
import ad.load.impl.DefaultTagProvider
import android.util.Log
import app.crypto.xor.StringDecoder

/**
 * 带标签的日志工具类
 * 日志统一经由 LogForwarder 输出
 */
open class TagLogger {

    @JvmField
    var name: String = StringDecoder.decode(byteArrayOf(), 229)

    /**
     * 打印 Info 级别日志
     */
    fun info(functionName: String, message: String, throwable: Throwable? = null) {
        // For example, info("load", "ok") sends the message "load,ok" at Log.INFO priority.
        LogForwarder.getInstance().log(Log.INFO, tag, "$functionName,$message", throwable)
    }

    /**
     * 打印 Warning 级别日志
     * 固定使用 DefaultTagProvider 的标签
     */
    fun warn(functionName: String, message: String, throwable: Throwable? = null) {
        LogForwarder.getInstance().log(Log.WARN, DefaultTagProvider.tag, "$functionName,$message", throwable)
    }

    /**
     * 打印 Error 级别日志
     */
    fun error(functionName: String, message: String, throwable: Throwable? = null) {
        LogForwarder.getInstance().log(Log.ERROR, tag, "$functionName,$message", throwable)
    }

    /**
     * 打印 Debug 级别日志
     * 固定使用 DebugTagProvider 的标签
     */
    fun debug(functionName: String, message: String, throwable: Throwable? = null) {
        LogForwarder.getInstance().log(Log.DEBUG, DebugTagProvider.tag, "$functionName,$message", throwable)
    }

    /**
     * Subclasses must override this; on a plain TagLogger, info and error throw
     * NullPointerException.
     */
    open val tag: String
        get() = throw NullPointerException()

    /** The callers' static form: `TagLogger.info(logger, tag, message)`. */
    companion object {
        // Static forms default the logger to DefaultTagProvider and pass no throwable; their tag
        // argument becomes the function-name part of the message.
        @JvmStatic
        fun info(logger: TagLogger = DefaultTagProvider, tag: String, message: String) = logger.info(tag, message)

        @JvmStatic
        fun warn(logger: TagLogger = DefaultTagProvider, tag: String, message: String) = logger.warn(tag, message)

        @JvmStatic
        fun error(logger: TagLogger = DefaultTagProvider, tag: String, message: String) = logger.error(tag, message)
    }
}
