package app.gallery.media.model

import app.crypto.xor.StringDecoder
import java.io.File

// A photo or video of the gallery: its bucket, its file (subtitle), when it was taken and its store id.
data class Item(
    val bucketId: Long = 0L,
    val bucketName: String = "",
    val subtitle: String = "",
    val dateTaken: Long = 0L,
    val name: String = "",
    val id: Long? = null,
    val mime: String? = null,
    val title: String? = null,
    val size: Long = File(subtitle).length(),
) {
    // The file, under the name the delete and save listeners read it by.
    val path: String get() = subtitle

    // A photo (from the image store).
    fun isRemoteUrl(): Boolean = mime?.startsWith("image") == true

    // A video (from the video store).
    fun isLocalUrl(): Boolean = mime?.startsWith("video") == true

    // The item's kind as the lists compare it (a video shows its mark): the image or video tag that MediaRemover
    // records for a removed item.
    val url: String?
        get() = when {
            isRemoteUrl() -> StringDecoder.decode(byteArrayOf(), 174)
            isLocalUrl() -> StringDecoder.decode(byteArrayOf(), 22)
            else -> null
        }
}
