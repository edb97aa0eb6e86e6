package app.util.metrics.display

import android.content.res.Resources
import android.util.DisplayMetrics
import app.crypto.ResourceCalls

/** The outlined display-metrics call under this name: hands on to [ResourceCalls] (the hidden bytes go unused). */
object MetricsResolver {
    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        ResourceCalls.displayMetrics(bytes, key, resources)
}
