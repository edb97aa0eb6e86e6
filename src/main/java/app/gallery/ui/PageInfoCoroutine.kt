/*
 * Shows the current position as index/total counting from 1, so currentIndex 0 of 5 gives 1/5. It
 * also shows the current item's size as a formatted number followed by its unit.
 */
package app.gallery.ui

import app.util.text.FileUtils
import gallery.preview.GalleryPreviewActivity

fun GalleryPreviewActivity.updatePageInfo() {
    val items = previewItems ?: return
    if (items.isEmpty()) return
    val indexText = GalleryPreviewActivity.getBinding(this).indexText
    indexText.text = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooOOO0(byteArrayOf(), 49, indexText)
        .append(currentIndex + 1).append('/').append(items.size).toString()
    // If the current item has no size, the size text keeps its old value.
    val size = items[currentIndex].size ?: return
    val num = FileUtils.formatSize(size.toLong())
    val unit = FileUtils.getSizeUnit(size.toLong())
    GalleryPreviewActivity.getBinding(this).sizeText.text = "$num$unit"
}
