package app.media.picker.model

import app.ui.banner.dialog.DialogCallback
import app.list.entity.ItemTypeProvider

class MediaItem(val type: Int = 1) : ItemTypeProvider {
    var media: DialogCallback? = null
    var label: String = ""

    override fun itemType(): Int {
        return type
    }
}
