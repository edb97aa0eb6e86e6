/*
 * Deletes the file of the currently shown gallery item, removes that item from the pinned list,
 * refreshes page state and resubmits the list to the adapter.
 */
package app.gallery

import android.view.View
import app.util.text.FileUtils as MediaFileStore
import m.rx.ui.GalleryActivity as GalleryPage

class DeleteClickListener(
    private val adapter: GalleryPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns without any change when the current position lies outside the pinned list.
        val s = adapter.pinnedIds.getOrNull(adapter.currentPosition)?.path ?: return
        MediaFileStore.delete(s)
        adapter.pinnedIds.removeAt(adapter.currentPosition)
        adapter.refreshState()
        GalleryPage.requireAdapter(adapter).submitList(adapter.pinnedIds)
        GalleryPage.requireAdapter(adapter).notifyDataSetChanged()
    }
}
