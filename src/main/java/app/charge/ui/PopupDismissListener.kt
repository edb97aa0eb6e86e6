/*
 * On popup dismissal, records a key in a new AppKeys cache entry and re-enables the image view 200
 * ms later.
 */
package app.charge.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.analytics2.AppKeys

class PopupDismissListener(@JvmField val imageView: ImageView) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val cacheEntry = AppKeys.createCacheEntry()
        // decode the obfuscated key in place
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (219 xor bs[0].toInt()).toByte()
        cacheEntry.record(String(bs, Charsets.UTF_8))
        // postDelayed runs the enable step on the view's UI thread, 200 ms after dismissal rather
        // than immediately.
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }
}
