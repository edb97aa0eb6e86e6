/*
 * Does for videos what the image loader does for images: reads one row from the caller's cursor
 * into a Label and adds a fixed decoded extra. It then counts rows in the external video store,
 * binding the row's path as the only selection argument.
 */
package app.gallery.media.source

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.media.model.Label
import app.util.selection.codec.SelectionBuilder
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder

class VideoLoader {

    /**
     * Reads only the current row; the caller's cursor is never moved or closed here.
     */
    fun loadVideo(context: Context, cursor: Cursor): Label {
        val label = Label()
        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 186)))
        val name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 242)))
        val selectionPrefix = StringDecoder.decode(byteArrayOf(), 90)
        val date = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 206)))

        label.name = path
        label.value = name
        label.kind = date
        label.extra = TextDecoder.decode(byteArrayOf(), 135)

        // Count the matching rows in the video store.
        val mediaStoreQuery =
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                SelectionBuilder.appendAndBuild(byteArrayOf(), 216, SelectionBuilder.newBuilder(selectionPrefix)),
                arrayOf(path),
                null,
            )
        // use closes the query cursor on every exit; when the query returns null, level is not
        // assigned.
        mediaStoreQuery.use { cursor ->
            cursor
                ?.let {
                    label.level = it.count
                    if (!it.isClosed) {
                        it.close()
                    }
                }
        }
        return label
    }

    /**
     * Unlike the image projection, this one has three columns, and the array is rebuilt on each
     * access.
     */
    val projection: Array<String>
        get() {
            val list = ArrayList<String>()
            list.add(TextDecoder.decode(byteArrayOf(), 251))
            list.add(TextDecoder.decode(byteArrayOf(), 52))
            list.add(StringDecoder.decode(byteArrayOf(), 179))
            return list.toTypedArray()
        }
}
