/*
 * Calls GalleryActivity.applyItem with the gallery and item held by the given RemoveStatusHandler
 * each time it is invoked.
 */
package app.gallery.ui

import m.rx.ui.GalleryActivity

class GalleryInitLambda(private val source: RemoveStatusHandler) : () -> Unit {
    override fun invoke() {
        GalleryActivity.applyItem(source.gallery, source.item)
    }
}
