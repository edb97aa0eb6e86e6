/*
 * Forwards messages to one Logger created with a decoded tag. The two-argument methods join the
 * message and value with a single space before logging at the matching level.
 */
package app.crash

import app.base.util.Logger
import app.crypto.xor.StringDecoder

object DebugLog {
    private val logger = Logger.of(StringDecoder.decode(byteArrayOf(), 88))

    fun logDebug(msg: String, value: String) {
        logger.debug("$msg $value")
    }

    fun logError(msg: String, value: String) {
        logger.error("$msg $value")
    }

    /**
     * Returns the object itself, so callers written against an instance accessor can use it.
     */
    fun getInstance(): DebugLog = this

    fun d(msg: String) {
        logger.debug(msg)
    }

    fun d(msg: String, value: String) {
        logger.debug("$msg $value")
    }

    fun logInfo(msg: String, value: String) {
        logger.info("$msg $value")
    }

    fun logWarning(msg: String, value: String) {
        logger.warn("$msg $value")
    }

    /**
     * Both log and logMessage go to logger.log rather than a fixed level.
     */
    fun log(msg: String) {
        logger.log(msg)
    }

    fun logMessage(msg: String) {
        logger.log(msg)
    }

    fun logTest(msg: String) {
        logger.debug(msg)
    }
}
