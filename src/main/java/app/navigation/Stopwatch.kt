package app.navigation

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class Stopwatch {
    @JvmField
    var startedAt: Long = 0
    @JvmField
    var stoppedAt: Long = 0

    // -1 when never started; measures up to stoppedAt when it is set, else up to now
    val elapsed: Long get() = if (startedAt == 0L) -1
    else abs(startedAt - if (stoppedAt > 0) stoppedAt else SystemClock.elapsedRealtime())

    fun start(): Long {
        startedAt = SystemClock.elapsedRealtime()
        stoppedAt = 0L
        return startedAt
    }

    fun checkAndRestart(threshold: Long): Long {
        val elapsed = this.elapsed
        if (elapsed == -1L || elapsed > threshold) {
            start()
            return max(elapsed, 0)
        }
        return -1L
    }
}
