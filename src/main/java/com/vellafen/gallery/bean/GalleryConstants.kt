package com.vellafen.gallery.bean

object GalleryConstants {
    /** How a removal from the media store ended: removed, or waiting for the user's permission. */
    enum class RemoveStatus { REMOVED, REJECT_BY_PERMISSION }
}
