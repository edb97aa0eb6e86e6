/*
 * Click handler that returns the editor to list mode by showing the inset layout and sticker list,
 * hiding the sticker container and disabling sticker interaction.
 */
package app.background.edit.listeners

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.util.text.codec.StringCodec
import app.lifecycle2.EventDispatcher

class ShowPanelsAction(private val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.instance.logMessage(StringCodec.decode(byteArrayOf(), 254))
        val binding = activity.binding
        binding.autoInsetLayout.visibility = View.VISIBLE
        binding.stickerList.visibility = View.VISIBLE
        // INVISIBLE keeps the container's layout space, unlike GONE.
        binding.stickerContainer.visibility = View.INVISIBLE
        val stickerView = activity.stickerView
        stickerView.interactive = false
        // Redraws the sticker view so the new interactive flag takes effect.
        stickerView.invalidate()
    }
}
