/*
 * Consumes the outcome of an ad load by logging it, then reports back through the holder's draw
 * callback. A failure sends code 0 and a destruction sends code 1, keyed by ad unit and request
 * id.
 */
package app.h5.play.ad

import android.widget.FrameLayout
import app.func.Consumer
import app.ad.cache.entry.AdEntry
import app.ad.web.AdWebActivity

internal class AdResultCallback<T>(private val adUnitId : String,private val requestId : String,private val adResultHolder : AdWebActivity.DrawCallback,layout :FrameLayout) : Consumer<T> {
    override fun accept(t: T) {
        // Unchecked cast: an argument that is not an AdEntry throws ClassCastException here,
        // before anything is logged.
        t as AdEntry<*>
        adResultHolder.getLogger().log(buildString {
            val bs = ByteArray(15)
            // Каждый байт XOR-ится с предыдущим, первый — с 33
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (33 xor bs[0].toInt()).toByte()
            // The log line is a label decoded at runtime, a colon, and the entry's string form.
            append(String(bs, Charsets.UTF_8))
            append(':')
            append(t)
        })
        // Any other status is logged but not reported to the draw callback.
        when(t.status) {
            AdEntry.Status.FAILED -> {
                adResultHolder.draw.returnAdResult(adUnitId,0,requestId)
            }
            AdEntry.Status.DESTROYED -> {
                adResultHolder.draw.returnAdResult(adUnitId,1,requestId)
            }

            else -> {}
        }
    }
}
