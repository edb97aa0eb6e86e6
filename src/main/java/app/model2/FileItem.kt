/*
 * Describes one listed file or app entry with its metadata and adds two derived values that are
 * computed fresh on each read: the last-opened time, looked up by title, and the on-disk length
 * taken from filePath.
 */
package app.model2

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.base.context.AppContext
import app.crypto.xor.XorDecoder
import java.io.File
import java.util.UUID

data class FileItem(
    val title: String,
    val packageName: String,
    val icon: Drawable,
    val mimeType: String,
    val size: Long,
    val createdTime: Long,
    val modifiedTime: Long,
    val filePath: String,
    val isFolder: Boolean,
    val extra: String?
) {
    init {
        UUID.fromString(XorDecoder.decode(byteArrayOf(), 150))
    }

    /** A system app (the app manager lists the others). */
    var isSystem = false

    /**
     * Looked up through AppListUtils with the application context on every read, keyed by title
     * rather than packageName, and may be null.
     */
    val lastOpened: Long?
        get() = AppListUtils.lastOpened(AppContext.getAppContext(), title)

    /**
     * An empty filePath gives 0 without touching the file system; otherwise File.length is read
     * each time, so the result can differ from size.
     */
    val fileLength: Long
        get() = if (TextUtils.isEmpty(filePath)) {
            0L
        } else {
            File(filePath).length()
        }

    /**
     * Title and isSystem are not included in this text.
     */
    override fun toString(): String {
        return packageName + "\n" + icon + "\n" + mimeType + "\n" + size + "\n" + createdTime + "\n" + modifiedTime +
            "\n" + filePath + isFolder + "\n" + extra
    }
}
