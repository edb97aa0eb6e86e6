/*
 * Loads photos from the MediaStore external image collection and turns each row into a PhotoItem.
 * queryImages reads the rows on the IO dispatcher and keeps a row only when its size passes the
 * threshold, its path is non-empty and the file exists on disk. The result is returned to the
 * caller. onCleared unregisters contentObserver when one has been set. A companion helper turns a
 * year, month and day into a seconds value.
 */
package app.camera.preview

import app.crypto.xor.StringDecoder
import androidx.lifecycle.MutableLiveData
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.ui.photo.PhotoItem
import app.base.util.Logger
import app.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class PhotoViewModel : BaseViewModel() {

    /**
     * Assigned outside this class; onCleared unregisters it from the application content resolver,
     * so it must be registered there.
     */
    var contentObserver: ContentObserver? = null
    val photos = MutableLiveData<List<PhotoItem>>()

    override fun onCleared() {
        contentObserver?.let {
            application.contentResolver.unregisterContentObserver(it)
        }
    }

    /**
     * Must be called from a coroutine; the cursor work runs on Dispatchers.IO, while the final log
     * and return run on the caller's context. Returns an empty list when query returns null.
     */
    suspend fun queryImages(): List<PhotoItem> {
        val map = ArrayList<PhotoItem>()
        withContext(Dispatchers.IO) {
            val projection = arrayOf<String>()
            val selection = StringDecoder.decode(byteArrayOf(), 114)
            val selectionArgs = arrayOf<String>()
            val sortOrder = ByteStringDecoder.decode(byteArrayOf(), 69)

            // use closes the cursor even if a column lookup or a row conversion throws.
            application.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(byteArrayOf(), 2))
                val yearColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 85))
                val dateAddedColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 48))
                val dataColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 32))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 1))
                Logger.log(
                    ByteStringDecoder.decode(byteArrayOf(), 121) + cursor.count +
                        ByteStringDecoder.decode(byteArrayOf(), 152)
                )
                while (cursor.moveToNext()) {

                    // The stored value is treated as seconds, so 1,000 becomes 1,000,000
                    // milliseconds.
                    val dateMillis = TimeUnit.SECONDS.toMillis(cursor.getLong(yearColumn))
                    val rawDate = Date(dateMillis)
                    val dateAdded = cursor.getString(dateAddedColumn)
                    val id = cursor.getLong(idColumn)
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                    val size = cursor.getString(sizeColumn)
                    ImageCacheAccess.getImageCache().log(ByteStringDecoder.decode(byteArrayOf(), 90) + size)
                    // skip entries without a size or smaller than 1000
                    if (size.isNullOrEmpty()  || size.toLong() < 1000) continue

                    val path = cursor.getString(dataColumn)
                    if (path.isNullOrEmpty() ) continue
                    ImageCacheAccess.getImageCache().log(ByteStringDecoder.decode(byteArrayOf(), 162) + path)
                    // Rows whose file no longer exists are dropped silently; only the path is kept
                    // in PhotoItem.
                    val exist = File(path).exists()
                    if (exist) {
                        val photoItem = PhotoItem(path)
                        map.add(photoItem)
                    }

                }
            }
        }
        Logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 166) + map.size +
                ByteStringDecoder.decode(byteArrayOf(), 76)
        )
        return map
    }

    companion object {
        @JvmStatic
        fun dateToSeconds(photoViewModel: PhotoViewModel, year: Int, month: Int, day: Int): Long {
            // The parsed text joins the values with dots and does not zero-pad them, so 2024, 3
            // and 7 give "2024.3.7". SimpleDateFormat.parse throws ParseException when the text
            // does not match the pattern.
            val format = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 129)).parse("$year.$month.$day")
            // A null parse result yields 0. Otherwise the time value goes through
            // MICROSECONDS.toSeconds, which divides it by 1,000,000, so 86,400,000 becomes 86.
            return TimeUnit.MICROSECONDS.toSeconds(format?.time ?: 0)
        }
    }
}
