package core.anim.util.debug.level.check

import android.util.Log

/** The log-level check of the view helpers (AutoInsetView): a message of [level] is logged when it is at least [minLevel]. */
object AnimUtils {
    /** The lowest level that is logged (android.util.Log's levels). */
    @JvmStatic
    var minLevel: Int = Log.INFO

    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= minLevel
}
