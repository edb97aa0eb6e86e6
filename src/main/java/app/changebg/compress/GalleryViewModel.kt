/*
 * Loads device images from the media store, keeps the ones that pass its filters, and groups them
 * into albums. queryImages runs the provider query on the IO dispatcher and filters the rows. It
 * then publishes the albums through folders and returns the flat list with marker items added by
 * insertHeaders. onCleared unregisters contentObserver when one is held.
 */
package app.changebg.compress

import common.observable.ObservableValue as LifecycleData
import android.content.ContentUris
import android.database.ContentObserver
import android.database.Cursor
import android.provider.MediaStore.Images.Media
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher
import app.util.collection.ext.elementFromEnd
import app.media.picker.model.MediaAlbum
import app.media.picker.model.MediaItem
import ui.base.BaseViewModel
import app.base.di.AppComponentHolder as ComponentHolder
import app.base.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class GalleryViewModel : BaseViewModel()
{
    val images = LifecycleData<List<MediaItem>>()
    val folders = LifecycleData<List<MediaAlbum>>()

    var contentObserver:ContentObserver? = null

    suspend fun queryImages(): List<MediaItem>
    {
        val images = mutableListOf<MediaItem>()

        // The provider query and the cursor loop run on the IO dispatcher; the list is filled
        // inside this block and read only after withContext returns.
        withContext(Dispatchers.IO) {
            val selection = StringDecoder.decode(byteArrayOf(), 102)
            val selectionArgs = arrayOf(
                SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 191)).parse("")?.let {
                    TimeUnit.MILLISECONDS.toSeconds(
                        it.time).toString() } ?: "0", StringDecoder.decode(byteArrayOf(), 41)
            )
            val sort = StringCipher.decode(byteArrayOf(), 168)
            var cursor: Cursor? = ComponentHolder.baseAppComponent
                .context().contentResolver.query(
                Media.EXTERNAL_CONTENT_URI,
                arrayOf(),
                selection,
                selectionArgs,
                sort
            )

            // use closes the cursor even if a column lookup throws; a null cursor leaves the list
            // empty.
            cursor?.use { c ->
                val columnIndexId = c.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 6))
                val columnIndexDate =
                    c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 245))
                val columnIndexText =
                    c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 21))
                val columnPath = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 39))
                val columnSize = c.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 164))
                while (c.moveToNext())
                {
                    val id = c.getLong(columnIndexId)
                    Date(TimeUnit.SECONDS.toMillis(c.getLong(columnIndexDate)))
                    c.getString(columnIndexText)
                    ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)
                    val fileSize = c.getString(columnSize)
                    // Rows with no size or a size under 1000 are skipped, so a size of 999 is
                    // dropped and 1000 is kept.
                    if (fileSize.isNullOrEmpty() || (fileSize.toLong() < 1000L))
                    {
                        continue
                    }
                    val imgFile = c.getString(columnPath)
                    // Rows whose path is empty or does not point to an existing file are skipped.
                    if (imgFile.isNullOrEmpty() || !File(imgFile).exists())
                    {
                        continue
                    }
                    images.add(MediaItem().apply {
                        this.label = imgFile
                    })
                }
            }
        }

        // Albums are published only when at least one image passed the filters; otherwise folders
        // keeps its previous value.
        if (images.size > 0)
        {
            val list = ArrayList<MediaAlbum>()
            // The first album holds every image, with marker items already inserted.
            list.add(MediaAlbum(StringDecoder.decode(byteArrayOf(), 15), insertHeaders(images)))
            // group the images by the parent folder taken from their path
            for (item in images)
            {
                val path = item.label
                // Null or empty paths, and paths with fewer than two segments, get an empty folder
                // name and so appear only in the first album.
                val folder = if (!path.isNullOrEmpty())
                {
                    val parts = path.split(File.separator)
                    if (parts.size >= 2) elementFromEnd(parts, 2) else ""
                }
                else
                {
                    ""
                }
                if (folder.length > 0)
                {
                    // Reuses the album with the same name or appends a new one backed by an
                    // ArrayList, so the cast to MutableList holds for albums created here.
                    val album = list.firstOrNull { folder == it.albumName }
                        ?: MediaAlbum(folder, ArrayList()).also { list.add(it) }
                    (album.items as MutableList<MediaItem>).add(item)
                }
            }
            folders.update(list)
        }
        Logger.debug(StringDecoder.decode(byteArrayOf(), 75) + images.size
                + StringDecoder.decode(byteArrayOf(), 173))
        // The returned list is built fresh by insertHeaders; the images field is not updated here.
        return insertHeaders(images)
    }

    override fun onCleared()
    {
        // Unregisters the observer from the same content resolver when one was assigned; with null
        // nothing happens.
        contentObserver?.let {
            ComponentHolder.baseAppComponent.context().contentResolver
                .unregisterContentObserver(it)
        }
    }

    /**
     * Before every position that is a positive multiple of 9 a MediaItem(2) is added, so 20 items
     * get markers before indexes 9 and 18, giving 22 entries. An empty input is returned as the
     * same instance.
     */
    fun insertHeaders(list: List<MediaItem>): List<MediaItem>
    {
        if (list.isEmpty())
        {
            return list
        }
        val newList = mutableListOf<MediaItem>()
        for (item in 0 until list.size)
        {
            if ((item > 0) && (item % 9 == 0))
            {
                newList.add(MediaItem(2))
            }
            newList.add(list[item])
        }
        return newList
    }
}
