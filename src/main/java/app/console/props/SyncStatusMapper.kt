/*
 * Turns a millisecond timestamp into one line of text: the label, then the duration (or a fixed
 * text when duration is -1), then a status. The status depends on whether the seconds since that
 * timestamp are fewer than the duration.
 */
package app.console.props

import app.crypto.builder.DecodingAppender
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import kotlin.math.abs

class SyncStatusMapper(private val duration: Long, private val label: String) : io.reactivex.rxjava3.functions.Function<Long, String> {
    override fun apply(t: Long): String {
        val timeStr = if (duration != -1L) "$duration" else TextDecoder.decode(byteArrayOf(), 155)
        val status = if (duration > 0 && abs(System.currentTimeMillis() - t) / 1000 < duration) StringDecoder.decode(byteArrayOf(), 39) else StringDecoder.decode(byteArrayOf(), 161)
        val builder = StringBuilder()
        builder.append(label)
        DecodingAppender.appendJoined(byteArrayOf(-127, -95), 187, builder, timeStr)
        return DecodingAppender.appendAndBuild(byteArrayOf(), 77, builder, status)
    }
}
