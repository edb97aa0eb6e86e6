/*
 * Moves the gallery's selection to a clicked item, logging a message through EventDispatcher
 * first.
 */
package app.gallery.ui

import android.view.View
import app.gallery.media.model.Item
import app.lifecycle2.EventDispatcher
import app.ui.base.BaseRecyclerAdapter.ItemClickListener
import m.rx.ui.GalleryActivity
import app.crypto.xor.StringDecoder

class GalleryItemClickListener(private val gallery: GalleryActivity) : ItemClickListener<Item> {
    override fun onItemClick(view: View?, position: Int, item: Item?) {
        // The cast throws on a null item.
        item as Item
        // A click on the position that is already current does nothing, so there is no repeated
        // log or reselect.
        if (gallery.currentPosition != position) {
            EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 122))
            gallery.selectPosition(position)
        }
    }
}
