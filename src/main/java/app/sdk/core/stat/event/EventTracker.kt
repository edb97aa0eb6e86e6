package app.sdk.core.stat.event

import android.util.Log

/** Records a user event; the app's statistics upload is not part of this build, so events go to the log. */
object EventTracker {
    @JvmStatic
    fun track(event: String) {
        Log.i("EventTracker", event)
    }
}
