/*
 * Reacts to a RemoveStatus for one gallery item. Ordinal 0 removes the item in a coroutine
 * launched through ScopeHelper, and ordinal 1 stores a GalleryInitLambda wrapping this handler on
 * the gallery.
 */
package app.gallery.ui

import app.gallery.media.model.Item
import app.storage.prefs.ScopeHelper
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import m.rx.ui.GalleryActivity

class RemoveStatusHandler(val gallery: GalleryActivity, val item: Item) :
    Function1<RemoveStatus, Unit> {
    override fun invoke(status: RemoveStatus) {
        // Matching by ordinal ties behavior to the enum's declaration order; other ordinals do
        // nothing.
        when (status.ordinal) {
            0 -> {
                // The contains check skips items no longer in the list.
                if (gallery.items.contains(item)) ScopeHelper.run {
                    launch { gallery.removeItem(item) }
                }
            }

            1 -> {
                gallery.initLambda = GalleryInitLambda(this)
            }
        }
    }
}
