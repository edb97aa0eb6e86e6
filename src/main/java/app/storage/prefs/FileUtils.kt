/*
 * Classifies file names by case-insensitive decoded suffixes, builds storage path strings, and
 * deletes or sizes files and directory trees. getCacheDirectory depends on getExternalStoragePath
 * and passes on its empty result when storage is unavailable. delete(String?) converts the path
 * through toFileOrNull, then delete(File?) hands directories to the recursive deleteDirectory.
 * getDirectorySize walks a tree the same way to add up file lengths.
 */
package app.storage.prefs

import android.os.Environment
import app.crypto.xor.StringDecoder
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.cache.entity.Detail
import java.io.File

object FileUtils {

    /**
     * True only when the name ends with the single decoded suffix, in any letter case.
     */
    fun isAudioFile(name: String) = name.endsWith(StringDecoder.decode(byteArrayOf(), 159), true)

    /**
     * A null or empty path becomes a null File, so this returns false without touching the file
     * system.
     */
    fun delete(path: String?): Boolean = delete(toFileOrNull(path))

    fun isVideoFile(name: String): Boolean {
        // Nine decoded suffixes are tried in order, each ignoring case, and the check stops at the
        // first match.
        return name.endsWith(StringDecoder.decode(byteArrayOf(), 148), true) ||
                name.endsWith(StringDecoder.decode(byteArrayOf(), 171), true) ||
                name.endsWith(StringDecoder.decode(byteArrayOf(), 17), true) ||
                name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 76), true) ||
                name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 42), true) ||
                name.endsWith(StringDecoder.decode(byteArrayOf(), 182), true) ||
                name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 106), true) ||
                name.endsWith(StringDecoder.decode(byteArrayOf(), 152), true) ||
                name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 39), true)
    }

    /**
     * Unlike getCacheDirectory, no external storage root is prepended, and the result always ends
     * with a separator.
     */
    fun getSubDirectory(subDirName: String): String {
       val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 155))
                .append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 165))
                .append(File.separatorChar)
                .append(subDirName)
                .append(File.separatorChar)
       // The returned string comes from StringBuilderDecoder.finish with the builder, not from
       // builder.toString().
       return StringBuilderDecoder.finish(byteArrayOf(), 172, builder)
    }

    /** The folder of a junk rule, relative to external storage: its decoded [Detail.status]. */
    fun resolveName(detail: Detail): String? = detail.status

    fun getExternalStoragePath(): String {
        val dir: String
        // Any storage state other than the decoded value gives an empty string, never null.
        if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 29)) {
            val externalDir = Environment.getExternalStorageDirectory()
            dir = externalDir.absolutePath
        } else {
            dir = ""
        }
        return dir
    }

    /**
     * Four decoded suffixes are checked, case-insensitively.
     */
    fun isImageFile(name: String): Boolean {
        return (name.endsWith(StringDecoder.decode(byteArrayOf(), 221), true) ||
        name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 133), true) ||
        name.endsWith(StringDecoder.decode(byteArrayOf(), 225), true) ||
        name.endsWith(StringDecoder.decode(byteArrayOf(), 219), true))
    }

    /**
     * Four decoded suffixes are checked, case-insensitively.
     */
    fun isDocumentFile(name: String): Boolean {
        return (name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 100), true)) ||
            name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 245), true) ||
            name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 82), true) ||
            name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 205), true)
    }

    fun toFileOrNull(path: String?): File? {
        return if (path?.isNotEmpty() == true) File(path) else null
    }

    /**
     * Returns "" when storage is unavailable, so a caller must check for emptiness before using it
     * as a directory.
     */
    fun getCacheDirectory(): String {
        val storage = getExternalStoragePath()
        return if (storage.isNotEmpty()) {
            val builder = StringBuilderDecoder.builderOf(storage).append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 241))
                .append(File.separatorChar)
            StringBuilderDecoder.finish(byteArrayOf(), 142, builder)
        } else {
            ""
        }
    }

    /**
     * Deletes depth-first and returns true for a missing directory, false for a path that is not a
     * directory, and false at the first failed deletion, which leaves whatever was not yet deleted
     * in place.
     */
    fun deleteDirectory(dir: File): Boolean {
            if (!dir.exists()) {
                return true
            }
            if (!dir.isDirectory) {
                return false
            }
            // listFiles can return null on an I/O error; that case is treated like an empty
            // directory.
            val files = dir.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    // Entries that are neither regular files nor directories are skipped, so the
                    // final dir.delete() can then fail.
                    if (file.isFile) {
                        if (!file.delete()) {
                            return false
                        }
                    } else if (file.isDirectory) {
                        if (!deleteDirectory(file)) {
                            return false
                        }
                    }
                }
            }
            // Runs only after all children are removed, because a non-empty directory cannot be
            // deleted.
            return dir.delete()
    }

    /**
     * Example: a directory holding a 100-byte file and a subdirectory with a 50-byte file gives
     * 150; a missing path or a plain file gives 0.
     */
    fun getDirectorySize(dir: File): Long {
        if (!dir.exists() || !dir.isDirectory) {
            return 0
        }
        var size = 0L
        val files = dir.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (file.isDirectory) {
                    size += getDirectorySize(file)
                } else {
                    size += file.length()
                }
            }
        }
        return size
    }

    fun isTextFile(name: String): Boolean {
        return name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 184), true)
    }

    /**
     * A null file gives false and a directory goes to deleteDirectory.
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist counts as deleted (true), while one that exists but is
        // neither a file nor a directory gives false.
        return if (file.isDirectory) deleteDirectory(file) else (!file.exists() || file.isFile && file.delete())
    }
}
