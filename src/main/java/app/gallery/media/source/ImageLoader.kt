/*
 * Reads one image row from a caller-supplied cursor into a Label, then counts how many rows in the
 * external image store match that row's path and stores the count as the label's level. The count
 * query takes its columns from the projection getter, and its selection is built by
 * SelectionBuilder from a decoded prefix.
 */
package app.gallery.media.source

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.media.model.Label
import app.util.selection.codec.SelectionBuilder
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder

class ImageLoader {

    /**
     * The caller's cursor must already sit on a row; this method only reads it and never moves or
     * closes it.
     */
    fun loadImage(
        context: Context,
        cursor: Cursor,
    ): Label {
        val label = Label()
        val path = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 169)))
        val name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 2)))
        val selectionPrefix = StringDecoder.decode(byteArrayOf(), 44)
        val date = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 96)))

        label.name = path
        label.value = name
        label.kind = date

        // Count the matching rows in the image store.
        val mediaStoreQuery =
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                SelectionBuilder.appendAndFinish(byteArrayOf(), 11, SelectionBuilder.newBuilder(selectionPrefix)),
                arrayOf(path),
                null,
            )
        // use closes the query cursor even if reading the count throws, and the isClosed check
        // keeps the explicit close from running twice; a null query result leaves level
        // unassigned.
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

    val projection: Array<String>
        get() {
            val list = ArrayList<String>()
            list.add(StringDecoder.decode(byteArrayOf(), 170))
            list.add(TextDecoder.decode(byteArrayOf(), 174))
            list.add(StringDecoder.decode(byteArrayOf(), 144))
            list.add(StringDecoder.decode(byteArrayOf(), 35))
            return list.toTypedArray()
        }
}
