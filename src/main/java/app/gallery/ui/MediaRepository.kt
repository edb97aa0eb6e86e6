/*
 * Loads lists of media Item objects from the content resolver by two query paths: queryMedia reads
 * rows through the MediaInserter source and findItems through the MediaImageStore source. Both
 * optionally filter by one bucket, turn each cursor row into an Item through their source, drop
 * rows whose size is not above zero, and return whatever was collected even if the query throws.
 * One shared instance is reached through getInstance or instance.
 */
package app.gallery.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.crypto.xor.StringDecoder
import app.gallery.media.model.Item
import app.gallery.media.source.ImageLoader
import app.gallery.media.source.MediaImageStore
import app.gallery.media.source.MediaInserter
import app.gallery.media.source.VideoLoader
import app.crypto.text.TextDecoder

class MediaRepository {
    companion object {
        /**
         * The instance is built on first access with no locking, because LazyThreadSafetyMode.NONE
         * skips synchronization.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.NONE) { MediaRepository() }

        init {
            // Decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 173)
        }

        fun getInstance() = instanceLazy.value
        /**
         * The JvmName gives Java callers instance(), which returns the same singleton as
         * getInstance.
         */
        @get:JvmName("instance")
        val instance: MediaRepository get() = getInstance()
    }

    private var imageSource = MediaImageStore()

    private var externalSource = MediaInserter()
    var videoSource = VideoLoader()
    var storeSource = ImageLoader()

    @SuppressLint("Recycle")
    fun queryMedia(
        context: Context,
        bucketId: String,
        loadPage:Int,
        pageSize:Int): List<Item>
    {
        val result = ArrayList<Item>()
        val appContext = context.applicationContext
        val contentResolver = appContext.contentResolver
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // The string form of Int.MIN_VALUE, "-2147483648", means all buckets, so selection stays
        // null and the query is unfiltered; any other id is passed as the single selection
        // argument.
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecoder.decode(byteArrayOf(), 70)
            selectionArgs = arrayOf(bucketId)
        }
        val projection = arrayOf(
            StringDecoder.decode(byteArrayOf(), 159),
            TextDecoder.decode(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 193),
            TextDecoder.decode(byteArrayOf(), 152),
            TextDecoder.decode(byteArrayOf(), 192),
            StringDecoder.decode(byteArrayOf(), 188)
        )

        val sortOrder = TextDecoder.decode(byteArrayOf(), 51)
        val uri = externalSource.contentUri

        // Any exception thrown while querying or reading rows is only logged, and the items
        // gathered before it are still returned.
        try {
            contentResolver.query(
                uri, projection, selection, selectionArgs,sortOrder
            )?.use { cursor ->
                cursor.moveToFirst()
                do {
                    val mediaItem = externalSource.fromCursor(context, cursor)
                    // A row is kept only if its Item reports a remote or a local URL and its size
                    // is above zero, so a size of 0 is dropped.
                    if (mediaItem.isRemoteUrl() || mediaItem.isLocalUrl()) {
                        if (mediaItem.size > 0) {
                            result.add(mediaItem)
                        }
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 255) + e.message)
        }
        return result
    }

   fun findItems(context: Context,
                 bucketId: String,
                 loadPage:Int,
                 pageSize:Int): List<Item> {
        // Unlike queryMedia, the URI, the projection and the row conversion all come from
        // imageSource.
        val uri = imageSource.getImageContentUri()
        val projection = imageSource.getProjection()
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // The same bucket rule as queryMedia applies here: the string form of Int.MIN_VALUE leaves
        // the selection null.
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = TextDecoder.decode(byteArrayOf(), 198)
            selectionArgs = arrayOf(bucketId)
        }

        //排序语句
        val sortOrder = TextDecoder.decode(byteArrayOf(), 34)

        //原始查列表
        val mItems: MutableList<Item> = ArrayList()
        try {
            //查询获得游标
            val appContext = context.applicationContext
            val contentResolver = appContext.contentResolver
            val cursor = contentResolver.query(
                uri, projection, selection, selectionArgs, sortOrder)
            // A null cursor yields an empty list, and because moveToNext starts before the first
            // row, an empty cursor adds nothing.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val item = imageSource.readMediaItem(context, cursor)
                    // readMediaItem can return null, and such rows are skipped.
                    if (item != null) {
                        if (!item.isRemoteUrl() || !item.isLocalUrl()) {
                            if (item.size > 0) {
                                mItems.add(item)
                            }
                        }
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.d(TextDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 182) + e.message)
        }
        return mItems
    }

}
