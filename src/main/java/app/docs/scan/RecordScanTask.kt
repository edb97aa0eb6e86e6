/*
 * Queries the images in one decoded folder through MediaImageStore, passing 1 and Int.MAX_VALUE as
 * the last two arguments. Each returned image is wrapped in a MediaItem that keeps the image
 * itself as its queue. All items go into a single MediaSection of type 2, whose timestamp holds
 * the summed sizes.
 */
package app.docs.scan

import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.func.KeyValue
import app.func.MediaItem
import app.func.MediaSection
import app.gallery.media.source.MediaImageStore
import app.scan.pipeline.task.ScanTask
import support.text.StringPool
import io.reactivex.rxjava3.functions.Consumer

class RecordScanTask : ScanTask() {
    override fun execute(handler: Consumer<MediaSection>): Boolean {
        val group = MediaSection(
            0x02,
            StringPool.decode(byteArrayOf(), 201),
            StringDecoder.decrypt(byteArrayOf(), 251),
            null,
            parent = KeyValue(
                StringPool.decode(byteArrayOf(), 69),
                StringDecoder.decrypt(byteArrayOf(), 120)
            )
        )

        val queryImagesInFolder = MediaImageStore().queryImagesInFolder(
            AppComponentHolder.baseAppComponent.context,
            StringDecoder.decrypt(byteArrayOf(), 149),
            1,
            Int.MAX_VALUE
        )
        val items = ArrayList<MediaItem>()
        var totalSize = 0L
        for (i in queryImagesInFolder) {
            // startTime takes dateTaken and endTime takes the size, and a null subtitle becomes an
            // empty url.
            val item = MediaItem(
                discNumber = 0,
                trackNumber = 0x01,
                artist = StringDecoder.decrypt(byteArrayOf(), 78),
                album = StringPool.decode(byteArrayOf(), 6),
                startTime = i.dateTaken,
                endTime = i.size,
                url = i.subtitle ?: "",
                queue = i
            )
            items.add(item)
            totalSize += i.size
        }
        group.items = items
        group.timestamp = totalSize

        // The section is sent even when the query returns nothing, and then carries an empty list
        // and timestamp 0.
        handler.accept(group)
        return true
    }

    /**
     * Every section is accepted, whatever its contents.
     */
    override fun acceptSection(input: MediaSection): Boolean {
        return true
    }
}
