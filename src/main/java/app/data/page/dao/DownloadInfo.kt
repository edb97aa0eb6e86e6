/*
 * Holds what is shown about one downloaded file: its title, package name, path, size, icon,
 * modification time and source url.
 */
package app.data.page.dao

import android.graphics.drawable.Drawable

data class DownloadInfo(
    val title: String,
    val packageName: String,
    val path: String,
    val fileSize: Long,
    val icon: Drawable?,
    val lastModified: Long,
    val url: String,
)
