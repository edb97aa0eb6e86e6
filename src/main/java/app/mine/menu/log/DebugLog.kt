package app.mine.menu.log

import app.base.util.Logger
import app.crypto.xor.ByteStringDecoder

/**
 * 调试日志
 */
object DebugLog {
    
    private val logger = Logger.create(ByteStringDecoder.decode(byteArrayOf(), 149))
    
    /**
     * 打印日志
     * @param label 前半部分
     * @param message 后半部分
     */
    fun log(label: String, message: String) {
        logger.print("$label $message")
    }
}
