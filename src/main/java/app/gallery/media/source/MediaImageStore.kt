/*
 * Reads image rows from the platform media collection into Item objects, and copies files into the
 * DCIM directory as new images. getProjection and readMediaItem work as a pair: the query asks for
 * the projection's columns, and readMediaItem looks each column up by key. Every key readMediaItem
 * reads must therefore be in the projection, because getColumnIndex returns -1 for an absent
 * column. queryImagesInFolder joins the two through getImageContentUri, and addImageToMediaStore
 * uses the same URI for its insert. The class has no instance fields.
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
import app.core.util.check.PathFilter
import app.gallery.media.model.Item
import app.storage.prefs.FileUtils2
import java.io.File

class MediaImageStore {

    companion object {
        /**
         * Runs once, when the class is initialized, before any member is used.
         */
        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 64)
        }
    }

    // region Projection fields
    fun getProjection(): Array<String> {
        // Builds the twelve column keys used as the query projection; a new array is made on each
        // call.
        return listOf(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 35),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 63),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 190),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 103),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 61),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 213),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 191),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 0),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 84),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 67),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 255),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 98)
        ).toTypedArray()
    }

    // endregion

    /** Reads the current cursor row into an [Item], or null if the row is unusable */
    fun readMediaItem(context: Context, cursor: Cursor): Item? {
        // The id and path are read first, so unusable rows are rejected before the other columns
        // are read.
        val id = cursor.getLong(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13)))
        val localUrl = cursor.getString(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 126)))

        // Rejects a row whose path is null or empty, whose id is negative, or whose path
        // PathFilter refuses; an id of 0 still passes.
        if (localUrl.isNullOrEmpty() || id < 0 || !PathFilter.isValid(localUrl)) {
            return null
        }

        val bucketId = cursor.getLong(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 49)))
        val bucketName = cursor.getString(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 200)))
        val mime = cursor.getString(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 234)))
        val title = cursor.getString(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 22)))
        val name = cursor.getString(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 60)))
        val dateTaken = cursor.getLong(cursor.getColumnIndex(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 206)))
        // Width and height are read only to filter rows; they are never passed to Item.
        val width = cursor.getLong(cursor.getColumnIndex(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 88)))
        val height = cursor.getLong(cursor.getColumnIndex(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 27)))

        // A zero in either dimension drops the row: width 1080 with height 0 gives null.
        if (width == 0L || height == 0L) return null

        // dateTaken is multiplied by 1000 before it is stored, so 5 becomes 5000; the argument
        // order must match Item's constructor.
        return Item(
            bucketId,
            bucketName,
            localUrl,
            dateTaken.times(1000),
            name,
            id,
            mime,
            title
        )
    }

    // Resolve collection URI for the running SDK
    fun getImageContentUri(): Uri {
        // From Q on, the URI comes from getContentUri with a volume key; older releases use the
        // external content URI constant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 241))
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    /** Queries the images selected by [folderPath] */
    fun queryImagesInFolder(context: Context, folderPath: String, page: Int, limit: Int): List<Item> {
        val images = mutableListOf<Item>()
        val resolver = context.contentResolver
        // The selection takes one argument, which args binds to folderPath.
        val where = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 63)
        val args = arrayOf(folderPath)
        val sort = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243)
        val projection = getProjection()
        val uri = getImageContentUri()

        // Any exception in the query or the loop is logged at debug level, and the items gathered
        // so far are still returned: a failure on the third row returns whatever the first two
        // rows added.
        try {

            // If query returns null, the use block is skipped and the list stays empty.
            resolver.query(
                uri,
                projection,
                where,
                args,
                sort
            )?.use { cursor ->
                cursor.moveToFirst()
                do {
                    // Rows that readMediaItem rejects come back as null and are skipped, without
                    // ending the loop.
                    val item = readMediaItem(context, cursor)
                    // Only add items that are not both remote and local and have size > 0
                    if (item != null && (!item.isRemoteUrl() || !item.isLocalUrl()) && item.size > 0) {
                        images.add(item)
                    }
                } while (cursor.moveToNext())
                // use also closes the cursor when the block ends.
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 83) + e.message
            )
        }
        return images
    }

    // Copies the file into the target folder and registers it with MediaStore
    fun addImageToMediaStore(context: Context, sourceFilePath: String): Boolean {
        val resolver = context.contentResolver

        // The target is the DCIM directory, a key string and the source's file name, so two
        // sources with the same name map to the same target.
        val targetFile = File(
            FileUtils2.getDcimDirectory() + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 224) +
                FileUtils2.getFileName(sourceFilePath)
        )
        val targetPath = targetFile.absolutePath

        // The copy must come before the values are built, because targetFile.length() reads the
        // copied file, and File.length returns 0 for a missing file.
        FileUtils2.copyFile(sourceFilePath, targetPath)

        val currentTime = System.currentTimeMillis()

        val values = ContentValues().apply {
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 37), targetFile.name)
            put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 35), targetFile.name)
            put(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 126),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 221)
            )
            // One timestamp is stored under three keys, so the three keys get the same value.
            put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 209), currentTime)
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 2), currentTime)
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 117), currentTime)
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 65), 0)
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 19), targetFile.absolutePath)
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 149), targetFile.length())
        }


        val contentUri = getImageContentUri()
        // The URI that insert returns is not used.
        resolver.insert(contentUri, values)

        val paths: Array<String> =  arrayOf(targetFile.path)
        // The copied file is scanned with an empty MIME-type array, and ScanCompletionListener
        // ignores the completion callback.
        MediaScannerConnection.scanFile(context, paths, emptyArray(), ScanCompletionListener)

        // Returns true on reaching this line, whatever insert returned.
        return true
    }

}
