/*
 * Counts the days elapsed since a millisecond timestamp, rounding any partial day up.
 */
package app.ui.span

import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import kotlin.math.ceil

object DayCounter {
    init {
        StringDecoder.decode(byteArrayOf(), 132)
        TextDecoder.decode(byteArrayOf(), 27)
        TextDecoder.decode(byteArrayOf(), 180)
    }

    @JvmStatic
    fun daysSince(timestamp: Long?): Int {
        // A null timestamp counts as zero days.
        timestamp ?: return 0
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - timestamp
        // A 36-hour gap gives 1.5, which rounds up to 2. A timestamp up to a day in the future
        // gives 0.
        return ceil(timeDiff.toDouble() / (1000f * 60 * 60 * 24)).toInt()
    }
}
