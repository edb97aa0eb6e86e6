package app.gallery.ui

import gallery.preview.GalleryPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started off the main thread when the preview moves to another item: shows that item's position and size. */
class PreviewIoTask(private val activity: GalleryPreviewActivity) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            activity.updatePageInfo()
        }
    }
}
