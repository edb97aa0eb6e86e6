/*
 * Saves a bitmap as a full-quality JPEG in the device's picture storage, and turns a bitmap into
 * Base64 text. saveToGallery first builds a file name from the current time and a folder under
 * external storage. It then switches to the IO dispatcher. Before Android Q it writes the file
 * directly and broadcasts its Uri; from Q on it inserts a MediaStore row and streams the JPEG into
 * the Uri that comes back. The path-based overload decodes the file at that path into a bitmap and
 * passes it on.
 */
package app.camera.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.crypto.xor.StringDecoder
import app.storage.StorageCompat
import app.crypto.text.TextDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object ImageUtils {
    init {
        StringDecoder.decode(byteArrayOf(), 245)
    }
    
    /**
     * Returns false only when the MediaStore insert gives no Uri, and true otherwise. Creating the
     * folder and logging happen before the switch to IO, on the caller's dispatcher.
     */
    suspend fun saveToGallery(context: Context, bmp: Bitmap): Boolean {
        // The milliseconds timestamp sits between two decoded pieces, so two calls made in
        // different milliseconds get different names.
        val displayName = "${StringDecoder.decode(byteArrayOf(), 29)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 46)}"
        // With scoped storage, the folder is a fixed subfolder of Pictures; otherwise it depends
        // on which subfolders of DCIM already exist.
        val relDir = if (StorageCompat.isScopedStorage()) {
            "${Environment.DIRECTORY_PICTURES}${File.separator}${StringDecoder.decode(byteArrayOf(), 8)}"
        } else {
            // Pick a subfolder under DCIM depending on which directories already exist
            val dcim = Environment.getExternalStorageDirectory()
            val dcimDir = File(dcim.absolutePath, Environment.DIRECTORY_DCIM)
            val hasFirstSubdir =
                dcimDir.exists() && File(dcimDir, StringDecoder.decode(byteArrayOf(), 30)).exists()
            val hasSecondSubdir =
                dcimDir.exists() && File(dcimDir, StringDecoder.decode(byteArrayOf(), 193)).exists()
            "${Environment.DIRECTORY_DCIM}${File.separator}" + when {
                // The first subfolder wins when both exist; when neither exists, the folder name
                // is DCIM again, nested under DCIM.
                hasFirstSubdir -> StringDecoder.decode(byteArrayOf(), 228); hasSecondSubdir -> TextDecoder.decode(
                byteArrayOf(), 71
            ); else -> Environment.DIRECTORY_DCIM
            }
        }
        // relDir is resolved against the external storage root, and any missing parent folders are
        // created with mkdirs.
        val root = Environment.getExternalStorageDirectory().absolutePath
        val relativePath = File(root, relDir)
        if (!relativePath.exists()) relativePath.mkdirs()

        val file = File(relativePath, displayName)
        CleanViewHolder.logger().log("${StringDecoder.decode(byteArrayOf(), 8)}$file")
        return withContext(Dispatchers.IO) {
            // Below Q, the JPEG goes straight into the File built above, and the broadcast then
            // carries that file's Uri.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                CleanViewHolder.logger().log(
                    "${StringDecoder.decode(
                        byteArrayOf(),
                        10
                    )}$file"
                ); FileOutputStream(file).use { out ->
                bmp.compress(
                    Bitmap.CompressFormat.JPEG, 100, out
                )
            }; context.sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 176), Uri.fromFile(file))); true
            } else {
                // From Q on, the new row is described by five decoded key and value pairs, one of
                // whose values is displayName.
                val values = ContentValues().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), 100),
                        StringDecoder.decode(byteArrayOf(), 219)
                    ); put(StringDecoder.decode(byteArrayOf(), 136), displayName); put(
                    StringDecoder.decode(byteArrayOf(), 6),
                    TextDecoder.decode(byteArrayOf(), 218)
                ); put(TextDecoder.decode(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 211)); put(
                    TextDecoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 75)
                )
                }
                // When insert returns null, the withContext block returns false at once and writes
                // nothing.
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                ) ?: return@withContext false
                // use closes the stream after compress has finished, even when compress throws.
                context.contentResolver.openOutputStream(uri)
                    .use { out -> bmp.compress(Bitmap.CompressFormat.JPEG, 100, out!!) }
                true
            }
        }
    }

    /** [saveToGallery] of the picture in the file at [path] (the magic camera's result page). */
    suspend fun saveToGallery(context: Context, path: String): Boolean =
        saveToGallery(context, BitmapFactory.decodeFile(path))

    /**
     * With a null bitmap nothing is compressed, so the result is the encoding of zero bytes.
     * Base64.DEFAULT puts line breaks into longer output.
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?): String {
        return ByteArrayOutputStream().use { stream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            val byteArray = stream.toByteArray()
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }
}
