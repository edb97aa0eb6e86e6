/*
 * Marks the clicked folder row as selected, redraws every row, then passes the album to the
 * adapter's listener if one is set.
 */
package app.gallery.folder.adapter

import android.view.View
import app.media.picker.model.MediaAlbum

class ItemClickListener(
    val adapter: FolderAdapter,
    val holder: FolderAdapter.FolderViewHolder,
    val item: MediaAlbum
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged()
        adapter.listener?.onFolderClick(item)
    }
}
