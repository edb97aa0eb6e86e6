/*
 * Image view that starts loading its URL only after layout, sized to its own bounds. setImageUrl
 * stores the URL, clears loadRequested and asks for layout. The next onLayout claims the flag with
 * compareAndSet, so each set URL is loaded once, whatever the layout size.
 */
package app.ad.view

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import media.loader.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean

class AdImageView(context: Context) : AppCompatImageView(context, null, 0) {
    @JvmField
    var imageUrl = ""

    @JvmField
    var loadRequested = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        // The compareAndSet keeps later layout passes from reloading the same URL.
        if (imageUrl.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            // One positive side is enough. Otherwise density 2.0 requests 720 by 1280, with the
            // +0.5f rounding to the nearest pixel.
            if (width > KEY_ZERO || height > KEY_ZERO) {
                // A 300 by 500 view requests a 500 by 500 image.
                val max = Math.max(width, height)
                ImageLoader.getInstance().load(this, imageUrl, KEY_ZERO, max, max)
            } else {
                // Not laid out yet: request a 360 x 640 dp image instead
                ImageLoader.getInstance().load(
                    this,
                    imageUrl,
                    KEY_ZERO,
                    (KEY_SIZE_360 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (KEY_SIZE_640 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            }
        }
    }

    fun setImageUrl(url: String) {
        // Setting the same URL again keeps the current image without reloading it.
        if (url == imageUrl) return
        imageUrl = url
        // Clearing the flag lets the next onLayout load the new URL.
        loadRequested.set(false)
        requestLayout()
    }

    companion object {
        private const val KEY_SIZE_360 = 360
        private const val KEY_SIZE_640 = 640

        private const val KEY_ZERO = 0
    }
}
