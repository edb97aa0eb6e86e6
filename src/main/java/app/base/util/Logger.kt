package app.base.util

import app.crypto.xor.ByteStringDecoder
import app.lib.core.base.log.factory.LoggerFactory

object Logger {
    private val logger = LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 227))

    /**
     * 记录日志
     * @param tag String
     * @param message String
     */
    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }
}
