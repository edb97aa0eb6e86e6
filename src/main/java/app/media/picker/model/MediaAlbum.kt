/*
 * An album: its display name and the media items it holds.
 */
package app.media.picker.model

data class MediaAlbum(
    val albumName: String,
    val items: List<MediaItem>
)
