/*
 * Writes debug, info and verbose lines under the fixed tag, or, through a Tagged made by tag,
 * debug, info and warning lines under the caller's own tag.
 */
package app.base.util.log

import android.util.Log

/** Logging through android.util.Log, under a default or a given tag. */
object LogKit {
    private const val TAG = "AppProxy"

    @JvmStatic
    fun d(msg: String) { Log.d(TAG, msg) }

    @JvmStatic
    fun i(msg: String) { Log.i(TAG, msg) }

    @JvmStatic
    fun v(msg: String) { Log.v(TAG, msg) }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun d(msg: String) { Log.d(tag, msg) }

        fun i(msg: String) { Log.i(tag, msg) }

        fun w(msg: String) { Log.w(tag, msg) }
    }
}
