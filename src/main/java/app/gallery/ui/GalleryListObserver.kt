/*
 * A LiveData observer that replaces the gallery's items with each emitted list and refreshes the
 * gallery. It then gives that same list to both adapters and redraws them.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import m.rx.ui.GalleryActivity
import app.gallery.media.model.Item

class GalleryListObserver<T>(private val gallery: GalleryActivity) :
    Observer<T> {

    override fun onChanged(data: T) {
        gallery.items.clear()
        // The unchecked cast expects T to be a List of Item.
        gallery.items.addAll(data as List<Item>)
        gallery.refreshGallery()
        gallery.galleryAdapter.setData(gallery.items)
        gallery.previewAdapter.setData(gallery.items)
        gallery.galleryAdapter.notifyDataSetChanged()
        gallery.previewAdapter.notifyDataSetChanged()
    }
}
