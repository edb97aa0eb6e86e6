/*
 * Queries the media store for files that match a decoded selection. It reads each row's name, path
 * and size, and passes every row that is a readable package archive with a positive size to the
 * sink as a media section. execute drives the scan and calls buildItem for each row; buildItem
 * reads the archive's package info and builds a one-item section, or returns null to skip the row.
 * acceptSection later deletes the files whose paths are held in a section's items. All three
 * methods get their context from the shared application component.
 */
package app.apk.scan

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.util.Log

import app.func.MediaItem
import app.func.MediaSection
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils as StorageFileUtils
import app.base.di.AppComponentHolder
import app.util.text.FileUtils
import text.cipher.StringCipher
import io.reactivex.rxjava3.functions.Consumer
import app.crypto.xor.StringDecoder

class ApkScanner : ScanTask() {
    companion object {
        init {
            // Touches the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 63)
        }
    }

    /**
     * Returns false only when the query yields no cursor. Rows that buildItem rejects are skipped
     * without stopping the loop, and the finally block closes the cursor on every exit path.
     */
    override fun execute(sink: Consumer<MediaSection>): Boolean {
        var cursor: Cursor? = null
        try {
            val contentUri = MediaStore.Files.getContentUri(StringCipher.decode(byteArrayOf(), 146))
            val projection = arrayOf<String>()
            val selection = StringDecoder.decode(byteArrayOf(), 150)
            val selectionArgs = arrayOf<String>()
            val resolver = AppComponentHolder.baseAppComponent.context().getContentResolver()
            cursor = resolver.query(contentUri, projection, selection, selectionArgs, null)

            if (cursor == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 15), StringCipher.decode(byteArrayOf(), 190))
                return false
            }

            // getColumnIndexOrThrow throws when a column is missing, and the catch below handles
            // that.
            val colName = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 175))
            val colPath = cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 227))
            val colSize = cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 124))
            while (cursor.moveToNext()) {
                val fileName = cursor.getString(colName)
                val filePath: String = cursor.getString(colPath)
                val fileSize = cursor.getLong(colSize)
                Log.i(
                    StringCipher.decode(byteArrayOf(), 26),
                    StringCipher.decode(byteArrayOf(), 109) + fileName
                            + StringDecoder.decode(byteArrayOf(), 201)
                            + filePath + StringCipher.decode(byteArrayOf(), 106) + fileSize
                )

                // The file name is passed as the first argument, so it becomes the section title.
                val mediaSection = buildItem(fileName, fileSize, filePath)
                if (mediaSection != null) {
                    sink.accept(mediaSection)
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns null for a size of zero or less, for a path that is not an existing regular file, or
     * when the archive cannot be parsed. Otherwise it builds a section holding one item whose url
     * is the archive path.
     */
    fun buildItem(fileUri: String, fileSize: Long, filePath: String): MediaSection? {
        if (fileSize <= 0) {
            Log.d(StringDecoder.decode(byteArrayOf(), 244), StringCipher.decode(byteArrayOf(), 104))
            return null
        }

        var packageInfo: PackageInfo? = null
        val context = AppComponentHolder.baseAppComponent.context()
        val file = FileUtils.toFile(filePath)
        if (file != null && file.exists() && file.isFile()) {
            try {
                // Flags of 0 request only the basic package fields; versionName and packageName
                // are read below.
                packageInfo = context.getPackageManager()?.getPackageArchiveInfo(filePath, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (packageInfo == null) {
            Log.d(StringDecoder.decode(byteArrayOf(), 72), StringCipher.decode(byteArrayOf(), 174))
            return null
        }

        var icon: Drawable? = null
        val sb = StringBuilder("v")
        sb.append(packageInfo.versionName)
        sb.append(' ')
        val appContext = AppComponentHolder.baseAppComponent.context()
        val packageName: String = packageInfo.packageName
        // Stays false when the package is not installed, because getApplicationInfo then throws
        // and the empty catch keeps the default.
        var enabled = false
        try {
            enabled = appContext.getPackageManager().getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
        }
        // For a versionName of "2.1" the title reads "v2.1 " followed by one of two decoded
        // suffixes, chosen by the enabled flag.
        val title = sb.append(
            if (enabled) StringDecoder.decode(byteArrayOf(), 136)
            else StringCipher.decode(byteArrayOf(), 147)
        ).toString()

        val items = ArrayList<MediaItem>()
        val mime = StringDecoder.decode(byteArrayOf(), 4)
        items.add(MediaItem(
            title = title,
            endTime = fileSize,
            url = filePath,
        ))

        val type = 5
        val desc: String = packageInfo.packageName
        val iconContext = AppComponentHolder.baseAppComponent.context()
        try {
            val packageManager: PackageManager = iconContext.getPackageManager()
            // Only NameNotFoundException is caught here; if it is thrown, the section is still
            // built with a null icon.
            icon = packageInfo.applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // The file size fills both the item's endTime and the section's timestamp.
        val section = MediaSection(
            type = type,
            title = fileUri,
            subtitle = desc,
            icon = icon,
            timestamp = fileSize,
            items = items
        )
        return section
    }

    /**
     * Deletes each item's file in order and returns false if any deletion throws; files deleted
     * before that point stay deleted. A null item list deletes nothing and returns true.
     */
    override fun acceptSection(section: MediaSection): Boolean {
        try {
            section.items?.forEach {
                StorageFileUtils.delete(it.url)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

}
