package app.gallery.ui

import android.view.View
import app.gallery.media.model.Item
import app.lifecycle2.EventDispatcher
import app.ui.base.BaseRecyclerAdapter.ItemClickListener
import m.rx.ui.GalleryActivity
import app.crypto.xor.StringDecoder

class GalleryItemClickListener(private val gallery: GalleryActivity) : ItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        item as Item
        if (gallery.state.selected != position) {
            EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 122))
            gallery.selectPosition(position)
        }
    }
}
