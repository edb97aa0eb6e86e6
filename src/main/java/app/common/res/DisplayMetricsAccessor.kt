package app.common.res

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's metrics, reached in the form of a hidden-string call (the bytes and key are unused). */
object DisplayMetricsAccessor {
    fun get(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
