/*
 * Captured face bitmap with its path and timestamp, mutable flags, and an optional thumbnail
 * result.
 */
package app.face.model

import android.graphics.Bitmap

data class FaceResult(
    val bitmap: Bitmap,
    val path: String,
    val timestamp: Long,
    var enabled: Boolean = false,
    var mirrored: Boolean = false,
    var result: Thumbnail? = null,
) {
    data class Thumbnail(val hasAlpha: Boolean, val preview: Bitmap?)
}
