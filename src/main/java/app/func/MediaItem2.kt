/*
 * Carries one media record; its type, etag and Uri can change after construction.
 */
package app.func

import android.net.Uri

data class MediaItem2(
    val mediaId: Long = 0,
    val cacheKey: String = "",
    val size: Long = 0,
    var mimeType: String = "",
    var etag: String = "",
    var uri: Uri? = null
)
