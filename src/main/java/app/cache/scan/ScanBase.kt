package app.cache.scan

import android.net.Uri
import app.cache.entity.Detail
import app.func.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the junk size loaders: [skipNext] drops the next scan once, [scanning] stays set while a scan may go on
 * (clearing it stops the loop over the packages), and [buildEntry] makes the list entry for one sized cache folder.
 */
abstract class ScanBase : SizeLoader {
    val skipNext: AtomicBoolean = AtomicBoolean(false)
    val scanning: AtomicBoolean = AtomicBoolean(false)

    fun buildEntry(packageName: String, detail: Detail, path: String, size: Long, sortOrder: Int, uri: Uri?): MediaItem =
        MediaItem(title = detail.owner ?: detail.name ?: packageName, endTime = size, url = path, position = sortOrder, uri = uri)
}
