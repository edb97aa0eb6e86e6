package app.background.edit.listeners

import com.bumptech.glide.Glide
import com.mc.cpyr.molule_change_background.R
import kotlinx.coroutines.CoroutineScope

class ImageLoadCoroutine2(private val host: EventTracker, private val imageUrl: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = host.pinnedIds
        val request = Glide.with(activity).load(imageUrl).o00OOOo()
        val imageView = activity.binding.previewImage
        // keeps the current picture while loading and shows the failure image on error
        request.oOOO00O0(imageView.drawable)
            .O0o0oo0(R.drawable.change_bg_img_fail_mid)
            .into(activity.binding.previewImage)
    }
}
