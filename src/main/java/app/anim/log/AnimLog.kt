/*
 * Sends debug, warn and error messages to one shared logger. Each message is the tag, a space,
 * then the text.
 */
package app.anim.log

import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import codec.strings.EncodedStrings

object AnimLog {
    /**
     * Created once, when the object is initialised, with a name from EncodedStrings.decode.
     */
    private val logger: LoggerFactory.Logger = Logger.create(EncodedStrings.decode(byteArrayOf(), 242))

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    @JvmStatic
    fun logWarn(tag: String, msg: String) {
        logger.warn("$tag $msg")
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        logger.error("$tag $msg")
    }
}
