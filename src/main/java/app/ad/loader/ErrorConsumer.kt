/*
 * Rx error handler that logs an info line, then logs the throwable at error level through
 * FeedLogs, with both messages built from local byte arrays. A shared INSTANCE is exposed to Java
 * callers as a static field.
 */
package app.ad.loader

import app.ad.common.FeedLogs
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {
    override fun accept(o: Throwable) {
        val t = o
        val logger = FeedLogs
        val infoLogger = logger.logger()
        // Decodes the inline-encoded log messages
        val messageBytes = ByteArray(25)
        // Walking from the end lets each byte be XORed with its still-unmodified predecessor.
        for (index in 24 downTo 1) {
            messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
        }
        messageBytes[0] = (104 xor messageBytes[0].toInt()).toByte()
        val charset = Charsets.UTF_8
        infoLogger.info(String(messageBytes, charset))
        val errorLogger = logger.logger()
        val tagBytes = ByteArray(15)
        for (index in 14 downTo 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
        }
        tagBytes[0] = (9 xor tagBytes[0].toInt()).toByte()
        errorLogger.error(t, String(tagBytes, charset))
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorConsumer()
    }
}
