package app.analytics2

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the listeners that want to hear of the broadcasts the app receives. */
object Analytics {
    interface Listener {
        fun onBroadcast(context: Context, intent: Intent)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()
}
