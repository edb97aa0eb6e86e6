/*
 * Static facade over one LoggerFactory logger, which is created when the object loads and named by
 * a decode call. The message methods forward to that shared logger. Their two-argument forms join
 * the tag and the message with a space before logging. The tag-taking factory methods instead
 * return LoggerFactory.getLogger(tag), so they bypass the shared logger and its name. lock,
 * outputConfig and globalTag are only held here for other code to set and read; nothing in this
 * object uses them.
 */
package app.base.util

import app.crypto.xor.ByteStringDecoder
import app.lib.core.base.log.factory.LoggerFactory
import java.util.concurrent.locks.ReentrantReadWriteLock

object Logger {
    /**
     * Built during object initialization, so the first use of Logger creates it, and every message
     * method below shares this one instance.
     */
    private val logger = LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 227))

    /**
     * 记录日志
     * @param tag String
     * @param message String
     */
    fun log(tag: String, message: String) {
        // Tag and message are joined with a single space: tag "Net" and message "ok" log "Net ok",
        // and an empty tag leaves a leading space.
        logger.log("$tag $message")
    }

    /**
     * 日志读写锁，直接写日志的地方共用
     */
    @JvmField
    val lock = ReentrantReadWriteLock()

    /**
     * 日志输出配置，启动时设置
     */
    @JvmStatic
    var outputConfig: Any? = null

    /**
     * 全局日志标签，启动时设置
     */
    @JvmStatic
    var globalTag: String = ""

    /**
     * 默认日志对象
     */
    val instance: LoggerFactory.Logger
        get() = logger

    /**
     * The instance property already compiles to a getInstance() getter, so this function gets a
     * different JVM name; Java callers use Logger.defaultLogger().
     */
    @JvmStatic
    @JvmName("defaultLogger")
    fun getInstance(): LoggerFactory.Logger = logger

    @JvmStatic
    fun getDefault(): LoggerFactory.Logger = logger

    /**
     * 获取指定标签的日志对象
     * @param tag String
     */
    @JvmStatic
    fun tag(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun withTag(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun tagged(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun create(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun getLogger(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun get(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun of(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun addTrack(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun log(message: String) {
        logger.log(message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        logger.log(message)
    }

    @JvmStatic
    fun d(message: String) {
        logger.d(message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        logger.d("$tag $message")
    }

    @JvmStatic
    fun logd(message: String) {
        logger.d(message)
    }

    /**
     * Calls logger.debug, which is a separate logger method from the logger.d that d and logd use.
     */
    @JvmStatic
    fun debug(message: String) {
        logger.debug(message)
    }

    @JvmStatic
    fun i(message: String) {
        logger.info(message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        logger.info("$tag $message")
    }

    @JvmStatic
    fun info(message: String) {
        logger.info(message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        logger.info("$tag $message")
    }

    @JvmStatic
    fun warn(message: String) {
        logger.warn(message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    @JvmStatic
    fun logWarning(message: String) {
        logger.warn(message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        logger.error("$tag $message")
    }

    /** The error logger of [tag]. */
    @JvmStatic
    fun loge(tag: String): LoggerFactory.Logger = LoggerFactory.getLogger(tag)

    @JvmStatic
    fun error(message: String) {
        logger.error(message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        logger.error("$tag $message")
    }

    /**
     * The nullable Throwable is handed to logger.error unchanged, together with the message.
     */
    @JvmStatic
    fun error(t: Throwable?, message: String) {
        logger.error(t, message)
    }

    @JvmStatic
    fun logError(message: String) {
        logger.error(message)
    }

    @JvmStatic
    fun logException(t: Throwable?, message: String) {
        logger.error(t, message)
    }
}
