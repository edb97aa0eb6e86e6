package app.device.identity

import android.net.TrafficStats
import android.os.SystemClock
import app.util.text.FileUtils

/**
 * The phone's network traffic for the speed widget: bytes a second since the last sample, and their text.
 */
object TrafficMonitor {
    private var lastBytes = -1L
    private var lastTime = 0L

    /** Bytes moved (received and sent) a second since the previous call; 0 on the first. */
    fun sampleSpeed(): Long {
        val bytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
        val now = SystemClock.elapsedRealtime()
        val speed = if (lastBytes < 0 || now <= lastTime || bytes < lastBytes) 0L
        else (bytes - lastBytes) * 1000 / (now - lastTime)
        lastBytes = bytes
        lastTime = now
        return speed
    }

    /** The number of the speed ("1.50"). */
    fun formatSizeLabel(bytes: Long): String = FileUtils.formatSize(bytes)

    /** The unit of the speed ("KB/s"). */
    fun formatSize(bytes: Long): String = FileUtils.getSizeUnit(bytes) + "/s"
}
