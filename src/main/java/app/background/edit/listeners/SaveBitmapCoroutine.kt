/*
 * Captures the sticker view as a bitmap the same size as the view and posts it to the view model's
 * cover. It then tries to save the bitmap to the gallery. On success it hides the inset layout and
 * sticker list, shows the sticker container, starts a load into the preview's back button, and
 * locks and redraws the sticker view. SaveBitmapCoroutine is a suspend function object that runs
 * saveBitmap on the activity reached through the action's owner.
 */
package app.background.edit.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import app.background.StickerSaveAnimCallback
import app.background.edit.BackgroundEditActivity
import app.base.di.baseAppComponent
import app.camera.image.ImageUtils
import com.core.config.load.LoadOptions
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import com.module.background.container.loader.ContainerLoader as StickerSaveAnim

/**
 * Renders the sticker view into a bitmap, saves it and updates the
 * screen with the result.
 */
suspend fun BackgroundEditActivity.saveBitmap() {
    // Deselect the current sticker before rendering the view into a bitmap.
    val sticker = stickerView
    sticker.currentSticker = null

    // The bitmap takes the view's current size, so the view must already be laid out; a zero width
    // or height makes createBitmap throw IllegalArgumentException.
    val bitmap =
        Bitmap.createBitmap(
            sticker.width,
            sticker.height,
            Bitmap.Config.ARGB_8888,
        )
    val canvas = Canvas(bitmap)
    sticker.draw(canvas)

    // The cover is posted before the save result is known, so it changes even when saving to the
    // gallery fails.
    editViewModel.cover.postValue(bitmap)

    // The branch depends only on the Boolean that saveToGallery returns, and each outcome shows
    // its own toast.
    if (ImageUtils.saveToGallery(this, bitmap)) {
        binding.autoInsetLayout.visibility = View.INVISIBLE
        binding.stickerList.visibility = View.INVISIBLE
        binding.stickerContainer.visibility = View.VISIBLE

        val preview = binding.llImage
        StickerSaveAnim.load(
            StringDecoder.decode(
                byteArrayOf(),
                232,
            ),
            preview.btnBack,
            this,
            LoadOptions(true),
            StickerSaveAnimCallback,
        )
        // Locking comes after the save succeeds, and invalidate makes the view redraw in its
        // locked state.
        stickerView.locked = true
        stickerView.invalidate()
        Toast.makeText(
            baseAppComponent.context(),
            TextDecoder.decode(
                byteArrayOf(),
                200,
            ),
            Toast.LENGTH_SHORT,
        ).show()
    } else {
        Toast.makeText(
            baseAppComponent.context(),
            StringDecoder.decode(
                byteArrayOf(),
                181,
            ),
            Toast.LENGTH_SHORT,
        ).show()
    }
}

/** The save that the ad's end starts ([LaunchImageLoadAction]): [saveBitmap] on the editor. */
class SaveBitmapCoroutine(private val action: LaunchImageLoadAction) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        action.owner.activity.saveBitmap()
    }
}
