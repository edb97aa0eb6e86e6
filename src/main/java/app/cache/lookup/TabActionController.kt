/*
 * Registers a receiver on the application for the user-present broadcast and passes each received
 * action to the listener; onFinished starts it and clears stopped, and finish unregisters it, so
 * finish must follow onFinished once.
 */
package app.cache.lookup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.base.di.AppComponentHolder
import support.functions.base.ValueHandler

/** Watches for the user unlocking the phone and hands the action to [listener] as the trigger's reason. */
class TabActionController(private val listener: ValueHandler<String>) : OneShotTask() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent without an action is dropped.
            listener.handle(intent?.action ?: return)
        }
    }

    override fun onFinished() {
        stopped.set(false)
        AppComponentHolder.baseAppComponent.application()
            .registerReceiver(receiver, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    override fun finish() {
        AppComponentHolder.baseAppComponent.application().unregisterReceiver(receiver)
    }
}
