package core.anim.util.debug.level.check

import android.util.Log
import android.view.View

/** The log-level check of the view helpers (AutoInsetView, the splash page): a message of [level] is logged when it is at least [minLevel]; [hide] takes a view out of sight. */
object AnimUtils {
    /** The lowest level that is logged (android.util.Log's levels). */
    @JvmStatic
    var minLevel: Int = Log.INFO

    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= minLevel

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
