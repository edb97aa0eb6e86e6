/*
 * Routes app logging through one shared Logger that is created when the object is first used; the
 * key and value overloads join their two arguments with a single space before writing.
 */
package app.logging

import app.crypto.xor.XorDecoder
import app.base.util.Logger

object LogUtil {
    /**
     * Every helper below except tag writes through this logger or returns it.
     */
    val logger = Logger.create(XorDecoder.decode(byteArrayOf(), 49))

    @JvmStatic
    fun logPair(key: String, value: String) {
        logger.info("$key $value")
    }

    /**
     * 获取指定标签的日志对象
     */
    @JvmStatic
    fun tag(tag: String) = Logger.tag(tag)

    @JvmStatic
    fun instance() = logger

    @JvmStatic
    fun d(message: String) {
        logger.d(message)
    }

    @JvmStatic
    fun d(key: String, value: String) {
        logger.d("$key $value")
    }

    @JvmStatic
    fun log(message: String) {
        logger.log(message)
    }

    @JvmStatic
    fun log(key: String, value: String) {
        logger.log("$key $value")
    }
}
