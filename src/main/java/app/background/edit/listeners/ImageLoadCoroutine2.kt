/*
 * Coroutine body that loads an image URL with Glide, with no animation, into the sticker image
 * view of the activity held by the host observer.
 */
package app.background.edit.listeners

import com.bumptech.glide.Glide
import com.mc.cpyr.molule_change_background.R
import kotlinx.coroutines.CoroutineScope

class ImageLoadCoroutine2(private val host: TextChangeObserver<*>, private val imageUrl: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = host.activity
        // The activity is taken from the host observer, so the load targets whichever activity
        // that observer holds.
        val request = Glide.with(activity).load(imageUrl).dontAnimate()
        val imageView = activity.binding.imageSticker
        // keeps the current picture while loading and shows the failure image on error
        request.placeholder(imageView.drawable)
            .error(R.drawable.change_bg_img_fail_mid)
            .into(activity.binding.imageSticker)
    }
}
