/*
 * Turns a millisecond timestamp into one line of text: the label, then the duration, then a status
 * that depends on whether the timestamp lies within duration seconds of now.
 */
package app.console.props

import app.crypto.builder.DecodingAppender
import app.crypto.text.TextDecoder
import io.reactivex.rxjava3.functions.Function
import app.crypto.xor.StringDecoder
import kotlin.math.abs

class CacheStatusMapper(private val duration: Long, private val label: String) : Function<Long, String> {
    override fun apply(t: Long): String {
        val timeStr = if (duration != -1L) "$duration" else StringDecoder.decode(byteArrayOf(), 182)
        // With duration 60 and a timestamp 30 s away in either direction, 30 < 60 picks the first
        // status; a duration of 0 or -1 always picks the second.
        val status = if (duration > 0 && abs(System.currentTimeMillis() - t) / 1000 < duration) StringDecoder.decode(byteArrayOf(), 54) else TextDecoder.decode(byteArrayOf(), 183)
        val builder = StringBuilder()
        builder.append(label)
        DecodingAppender.appendLabeled(byteArrayOf(), 186, builder, timeStr)
        return DecodingAppender.appendAndBuild(byteArrayOf(10, 42), 38, builder, status)
    }
}
