/*
 * Copies a file into the DCIM directory, registers the copy with the media store and asks the
 * media scanner to scan it; it also maps a media-store cursor row into an Item. The insert target
 * comes from contentUri, which picks a volume-specific video collection on Android Q and later.
 */
package app.gallery.media.source

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.gallery.media.model.Item
import app.storage.prefs.FileUtils2
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import java.io.File

class MediaInserter {

    fun addToMediaStore(
        context: Context,
        fileName: String,
    ): Boolean {
        val contentResolver = context.contentResolver
        // The copy's path is the DCIM directory, a decoded separator and the source's bare file
        // name, so two sources with the same file name map to the same copy path.
        val fullClone = File("${FileUtils2.getDcimDirectory()}${TextDecoder.decode(byteArrayOf(), 176)}${FileUtils2.getFileName(fileName)}")

        // The copy must finish before the values are built, because the size entry reads
        // fullClone.length().
        FileUtils2.copyFile(fileName, fullClone.absolutePath)

        // One timestamp is written under three keys, so all three hold the same value.
        val timeNow = System.currentTimeMillis()
        val values =
            ContentValues().apply {
                put(StringDecoder.decode(byteArrayOf(), 30), fullClone.name)
                put(TextDecoder.decode(byteArrayOf(), 97), fullClone.name)
                put(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 122))
                put(StringDecoder.decode(byteArrayOf(), 135), timeNow)
                put(TextDecoder.decode(byteArrayOf(), 100), timeNow)
                put(StringDecoder.decode(byteArrayOf(), 80), timeNow)
                put(TextDecoder.decode(byteArrayOf(), 144), fullClone.absolutePath)
                put(TextDecoder.decode(byteArrayOf(), 157), fullClone.length())
            }

        // insert may return null; the result is only logged, and the method still returns true.
        val uri = contentResolver.insert(contentUri, values)
        Log.d(TextDecoder.decode(byteArrayOf(), 40), TextDecoder.decode(byteArrayOf(), 22) + uri)

        // The mime-type array is empty, and ScanListener ignores the completion callback.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(fullClone.path),
            arrayOf(),
            ScanListener,
        )
        return true
    }

    fun fromCursor(
        context: Context,
        cursor: Cursor,
    ): Item {
        val id = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 140)))
        val path = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 231)))
        val name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 191)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 178)))
        val date = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 121)))
        val mime = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 29)))
        val index = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 218)))
        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 67)))
        // dateTaken falls back to 0 when the column is null or not a number, so "abc" gives 0L;
        // bucketId takes the value read into index.
        return Item(bucketId = index, subtitle = path, dateTaken = date?.toLongOrNull() ?: 0L, name = name, id = id, mime = mime, title = title, size = size)
    }

    val contentUri: Uri
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(
                TextDecoder.decode(byteArrayOf(), 87),
            )
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            TextDecoder.decode(byteArrayOf(), 211)
        }
    }
}
