package app.logging

import app.crypto.xor.XorDecoder
import app.base.util.Logger

object LogUtil {
    val logger = Logger.create(XorDecoder.decode(byteArrayOf(), 49))

    @JvmStatic
    fun logPair(key: String, value: String) {
        logger.info("$key $value")
    }
}
