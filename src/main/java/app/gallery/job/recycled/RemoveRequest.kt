/*
 * Bundles an item to remove, a Context and an optional callback that receives a RemoveStatus.
 */
package app.gallery.job.recycled

import android.content.Context
import app.gallery.media.model.Item
import com.vellafen.gallery.bean.GalleryConstants

class RemoveRequest(item: Item, var context: Context,
                    var callback: ((GalleryConstants.RemoveStatus) -> Unit)?) {
    var item: Any = item
}
