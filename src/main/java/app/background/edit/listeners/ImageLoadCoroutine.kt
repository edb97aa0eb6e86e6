/*
 * Coroutine body that has Glide, tied to the activity's lifecycle, load the path held in the
 * activity's name into its sticker image view.
 */
package app.background.edit.listeners

import app.background.edit.BackgroundEditActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

class ImageLoadCoroutine(val activity: BackgroundEditActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glide = Glide.with(activity)
        val path: String = activity.name
        glide.load(path).into(activity.binding.imageSticker)
    }
}
