/*
 * Handles a click on a Label in the album dialog by posting a sticky event built from the item's
 * value and dismissing the dialog. It then forwards the click to the dialog's adapter when the
 * item has a kind.
 */
package app.cleanup.dialog.click

import android.view.View
import app.ui.base.BaseRecyclerAdapter.ItemClickListener
import app.store.LiveEventHelper
import app.gallery.media.model.Label
import core.text.cipher.xor.XorText as DecodingBuilder

class VideoItemClickCallback(
    val holder: AlbumDialogFragment,
) : ItemClickListener<Label> {
    override fun onItemClick(view: View?, position: Int, item: Label?) {
        // A null item throws here before any event is posted, and a null value is treated as an
        // empty string.
        val event = DecodingBuilder.concat(byteArrayOf(), 5, StringBuilder(), item!!.value.orEmpty())
        LiveEventHelper.instance.postStickyEvent(event)
        holder.dismiss()
        // Items whose kind is null or empty are not forwarded.
        if (!item.kind.isNullOrEmpty()) {
            holder.adapter?.onItemClick(view, position, item)
        }
    }
}
