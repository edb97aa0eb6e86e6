/*
 * Handles a tap on the result screen's save button by saving the selected item's result image to
 * the gallery. It disables the button, reads the selected item's result path and, if there is one,
 * launches a coroutine on the main dispatcher in the fragment's scope. When the save returns, it
 * sets that item's pending flag, changes the button text and shows a notice dialog with a success
 * or failure message.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.lifecycle2.EventDispatcher as Tracker
import app.camera.image.ImageCacheAccess
import app.camera.image.ImageUtils
import app.camera.magic.res.R
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import codec.text.TextCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveClickListener(private val fragment: FenriZaResultFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 57))
        Tracker.logMessage(TextCipher.decode(byteArrayOf(), 190))
        // The view must be an AppCompatButton; a null or any other view throws here.
        val valueBtnSave = v as AppCompatButton
        // Disabled before the save starts, so further taps on this button are ignored.
        v.setEnabled(false)
        // selectedIndex must lie within items, or this throws.
        val model = fragment.items[fragment.selectedIndex]
        val imagePath = model.result?.path

        ImageCacheAccess.imageCache.logMessage(StringDecoder.decode(byteArrayOf(), 116) + imagePath)

        // If the result path is null, no coroutine is launched.
        imagePath?.let {
            fragment.scope.launch(Dispatchers.Main) {
                // Throws IllegalStateException if the fragment is no longer attached when the
                // coroutine runs.
                val ctx = fragment.requireContext()
                val success = ImageUtils.saveToGallery(ctx, it)
                ImageCacheAccess.imageCache.logMessage(StringDecoder.decode(byteArrayOf(), 163) + success)
                // the result is stored on the item selected when saving finishes
                if (success) {
                    fragment.items[fragment.selectedIndex].pending = true
                    valueBtnSave.text = StringDecoder.decode(byteArrayOf(), 70)
                    val message = fragment.getString(R.string.result_save_suc_tips)
                    // The success flag is passed on with the message.
                    fragment.showNoticeDialog(message, success)
                } else {
                    fragment.items[fragment.selectedIndex].pending = false
                    valueBtnSave.text = StringDecoder.decode(byteArrayOf(), 221)
                    val message = fragment.getString(R.string.result_save_fail_tips)
                    fragment.showNoticeDialog(message, success)
                }
            }
        }
    }
}
