/*
 * Media entry whose type, 1 by default, serves both item-type interfaces, with a nullable media
 * value and an empty label.
 */
package app.media.picker.model

import app.ui.banner.dialog.DialogCallback
import app.list.entity.ItemTypeProvider
import com.chad.library.adapter.base.entity.MultiItemEntity

class MediaItem(val type: Int = 1) : ItemTypeProvider, MultiItemEntity {
    var media: DialogCallback? = null
    var label: String = ""

    override val itemType: Int
        get() = type

    override fun itemType(): Int {
        return type
    }
}
