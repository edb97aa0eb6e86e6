/*
 * Holds the latest battery level and plug state, written only by receiver; until a caller
 * registers it for the battery broadcast, level stays -1 and plugged stays false.
 */
package app.base.util.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/** Keeps the last battery level and plug state from the sticky battery broadcast. */
object BatteryMonitor {
    @Volatile
    var level = -1
        private set

    @Volatile
    var plugged = false
        private set

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // EXTRA_PLUGGED is 0 on battery, so any other value counts as plugged.
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        }
    }
}
