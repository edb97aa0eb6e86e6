package app.gallery.folder.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.media.picker.model.MediaItem
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GalleryFolderSpanSizeLookup(private val fragment: GalleryDialogFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = fragment.adapter?.data?.getOrNull(position) as MediaItem?
        // Items of type 2 span three columns, all others a single one
        return if (item?.itemType == 2) 3 else 1
    }
}
