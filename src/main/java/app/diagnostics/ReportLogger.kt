/*
 * Implements Tracker by writing events and messages as text lines to a tagged logger. logEvent
 * appends the data map's string form and then a closing bracket.
 */
package app.diagnostics

import app.lib.core.base.log.factory.LoggerFactory as LogUtils
import app.crypto.builder.StringAppender
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.navigation.Tracker

class ReportLogger : Tracker {

    override fun logEvent(event: String, data: Map<String, String>) {
        getLogger().log(buildString {
            StringAppender.appendDecoded(byteArrayOf(), 196, this, event)
            append(ByteStringDecoder.decode(byteArrayOf(), 147))
            append(data)
            append(']')
        })
    }

    /**
     * Looks up the tagged logger on each call, and both log methods write through it.
     */
    fun getLogger(): LogUtils.Logger {
        return LogUtils.tag(ByteStringDecoder.decode(byteArrayOf(), 89))
    }

    override fun logMessage(message: String) {
        getLogger().log(StringDecoder.decode(byteArrayOf(), 110) + message)
    }
}
