package app.device.identity

import app.media.config.Span

/**
 * Reads the output of a ping run against [address]: the result's start index is the packet loss in percent
 * (-1 when no reply came back), its end index the average round-trip time in milliseconds (-1 likewise).
 */
object LimitParser {
    private val TIME = Regex("""time[=<]([0-9]+(?:\.[0-9]+)?)""")
    private val LOSS = Regex("""([0-9]+(?:\.[0-9]+)?)% packet loss""")

    @JvmStatic
    fun parseLimit(address: String, output: String): Span {
        val span = Span(address, output)
        val times = TIME.findAll(output).map { it.groupValues[1].toDouble() }.toList()
        if (times.isEmpty()) return span
        span.startIndex = LOSS.find(output)?.groupValues?.get(1)?.toDouble()?.toInt() ?: 0
        span.endIndex = Math.round(times.average()).toInt()
        return span
    }
}
