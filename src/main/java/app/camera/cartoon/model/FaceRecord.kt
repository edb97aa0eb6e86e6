package app.camera.cartoon.model

/**
 * One picture of the wallpaper lists: its sort keys, the image (a token, or the image path), its file type (tag),
 * title, use and like counts as shown, its size in the two-column grid and whether its animation has been played.
 */
data class FaceRecord(
    val typeSort: String?,
    val imgSort: String?,
    val token: String,
    val imagePath: String,
    val tag: String?,
    val title: String?,
    val summary: String?,
    val detail: String?,
    val width: Int,
    val height: Int,
    var isAnim: Boolean,
) {
    val enabled: Boolean get() = isAnim
}
