/*
 * Mutable group of media items with a visibility flag and an index.
 */
package app.model3

import app.func.MediaItem

data class ItemGroup(
    var visible: Boolean,
    var index: Int,
    var items: MutableList<MediaItem>
)
