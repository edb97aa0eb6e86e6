package app.clock.sync

import app.base.di.AppComponentHolder
import com.tz.gg.appproxy.online.OnlineTimeWork
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks [TimeCheck] implementations keyed by an arbitrary string.
 */
object TimeCheckRegistry {
    val checks = ConcurrentHashMap<String, TimeCheck>()

    /**
     * Registers or replaces a check under the given [key] and schedules [OnlineTimeWork].
     */
    fun register(key: String, check: TimeCheck) {
        checks[key] = check
        val context = AppComponentHolder.baseAppComponent.context
        OnlineTimeWork.scheduler.enqueue(context, 0)
    }
}
