package app.crash

import app.log.Logger
import app.crypto.xor.StringDecoder

object DebugLog {
    private val logger = Logger.of(StringDecoder.decode(byteArrayOf(), 88))

    fun logDebug(msg: String, value: String) {
        logger.debug("$msg $value")
    }

    fun logError(msg: String, value: String) {
        logger.error("$msg $value")
    }
}
