/*
 * A lambda that passes the gallery item at a position to onItemSelected; an out-of-range position
 * throws.
 */
package app.gallery.ui

import m.rx.ui.GalleryActivity

class PositionSelectAction(private val gallery: GalleryActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val item = gallery.items[position]
        gallery.onItemSelected(item)
    }
}
