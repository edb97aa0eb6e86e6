package app.storage3

import android.net.Uri
import java.util.Objects

/**
 * Metadata holder for a media item; equality is based on [filePath].
 */
class MediaEntry(
    /** Display name */
    var displayName: String? = null,
    /** Date the file was added */
    var dateAdded: Long = 0,
    /** Date the file was last modified */
    var dateModified: Long = 0,
    /** File path */
    var filePath: String? = null,
    /** Bucket name of the album or folder */
    var bucket: String? = null,
    /** Content Uri of the media */
    var uri: Uri? = null,
    /** Thumbnail path */
    var thumbnail: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val mediaEntry = other as MediaEntry
        return filePath == mediaEntry.filePath
    }

    override fun hashCode(): Int {
        return Objects.hash(filePath)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 147)).append(displayName)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 42)).append(dateAdded)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 46)).append(dateModified)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 120)).append(filePath)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 91))
            .append(bucket).append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 103))
            .append(uri)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 227)).append(thumbnail)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 252, builder)
    }
}
//end of app/feature/storage3/MediaEntry.kt
