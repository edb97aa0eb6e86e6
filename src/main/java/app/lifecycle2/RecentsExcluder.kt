/*
 * Marks every task of the app as hidden from or shown in the recent-apps screen, then reports the
 * chosen value to each registered callback.
 */
package app.lifecycle2

import android.app.Activity
import android.app.ActivityManager
import app.diagnostics.Callback2
import androidx.lifecycle.MutableLiveData
import StringPool.text.StringDecoder

class RecentsExcluder {

    @JvmField
    var excludeFromRecents = false

    @JvmField
    var listeners = mutableListOf<Callback2>()

    lateinit var excludeState: MutableLiveData<Boolean>

    fun setExcludeFromRecents(activity: Activity?, exclude: Boolean) {
        activity?.apply {
            val activityManager: ActivityManager? =
                this.getSystemService(StringDecoder.decode(byteArrayOf(), 101)) as? ActivityManager
            val tasks = activityManager?.appTasks

            // Listeners are notified inside the task loop, so each gets onResult once per task:
            // with three tasks, three calls; with no tasks, none.
            tasks?.forEach { task: ActivityManager.AppTask ->
                task.setExcludeFromRecents(exclude)
                for (listener in listeners) {
                    listener.onResult(exclude)
                }
            }
        }
    }
}
