package app.gallery.job.recycled

import android.content.Context
import app.gallery.media.model.Item
import com.vellafen.gallery.bean.GalleryConstants

class RemoveRequest(item: Item, var context: Context,
                    private var callback: ((GalleryConstants.RemoveStatus) -> Unit)?) {
    private var item: Any = item
}
