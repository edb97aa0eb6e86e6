/*
 * A no-argument lambda that puts the gallery's drag state into DELETE, writing the field only when
 * it is not already DELETE.
 */
package app.gallery.ui

import m.rx.ui.GalleryActivity

class DragDeleteAction(private val gallery: GalleryActivity) : () -> Unit {
    override fun invoke() {
        if (gallery.dragState != GalleryActivity.GalleryDrag.DELETE) {
            gallery.dragState = GalleryActivity.GalleryDrag.DELETE
        }
    }
}
