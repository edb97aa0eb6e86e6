package core.alive.app.stat.time

import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicLong

/** When the app first started (kept in MMKV), from which the alive statistics count their delays. */
object ScheduleRegistry {
    private const val KEY = "schedule:start_time"

    private val start: AtomicLong by lazy {
        val kv = MMKV.defaultMMKV()
        var t = kv.decodeLong(KEY, 0L)
        if (t == 0L) {
            t = System.currentTimeMillis()
            kv.encode(KEY, t)
        }
        AtomicLong(t)
    }

    fun startTime(): AtomicLong = start
}
