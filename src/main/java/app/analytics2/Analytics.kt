package app.analytics2

import android.content.Context
import android.content.Intent
import app.ads.lifecycle.BatteryMonitor
import app.navigation.CompletionListener
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the listeners that want to hear of the broadcasts the app receives. */
object Analytics {
    interface Listener {
        fun onBroadcast(context: Context, intent: Intent)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    /** The key under which CounterUpdateCoroutine counts. */
    const val tag = "analytics_counter"

    /** Whether the out-of-app screens (the charging screen) are on, and when that was last set. */
    @Volatile
    var isEnabled = true
    var enabledSetAt = 0L

    /** What the lock-screen pipe (KlRouteService's `config`) starts: the battery monitor that the charging screen reads. */
    val provider: Lazy<CompletionListener> = lazy { BatteryMonitor }

    /** Turns the screens on or off: the charging screen's close dialog turns them off. */
    fun updateTimestamp(enabled: Boolean) {
        isEnabled = enabled
        enabledSetAt = System.currentTimeMillis()
    }
}
