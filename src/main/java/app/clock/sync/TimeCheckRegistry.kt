package app.clock.sync

import app.base.di.AppComponentHolder
import com.tz.gg.appproxy.online.OnlineTimeWork
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks [TimeCheck] implementations keyed by an arbitrary string.
 */
object TimeCheckRegistry {
    val scheduleSs = ConcurrentHashMap<String, TimeCheck>()

    /**
     * Registers or replaces a check under the given [key] and schedules [OnlineTimeWork].
     */
    fun register(key: String, check: TimeCheck) {
        scheduleSs[key] = check
        val context = AppComponentHolder.baseAppComponent.context
        OnlineTimeWork.enqueue(context, 0)
    }
}
