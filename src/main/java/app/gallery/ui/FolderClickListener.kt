/*
 * Handles a click on a recycled item in the preview screen by showing a VideoDialogFragment built
 * from the title at the same position in the activity's previewItems.
 */
package app.gallery.ui

import android.view.View
import app.recycle.db.entity.RecycledItem
import app.ui.base.BaseRecyclerAdapter.ItemClickListener
import app.cleanup.dialog.click.VideoDialogFragment
import gallery.preview.GalleryPreviewActivity
import app.crypto.xor.StringDecoder

class FolderClickListener(private val activity: GalleryPreviewActivity) :
    ItemClickListener<RecycledItem> {
    override fun onItemClick(view: View?, position: Int, item: RecycledItem?) {
        // The cast throws if the adapter passes a null item; the title comes from previewItems by
        // position, and a null title throws at the !! below.
        item as RecycledItem
        VideoDialogFragment(activity.previewItems[position].title!!)
            .show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 242))
    }
}
