/*
 * Deletes the file referenced by the store's cache, empties the cache, then sets a title and a
 * message that carries the freed size, with that size highlighted in a parsed color. The cache is
 * reset whether or not an object was cached and whether or not its deletion succeeded.
 */
package app.news.popup

import android.graphics.Color
import support.text.StringPool
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.util.text.FileUtils
import app.util.text.highlight

/**
 * Deletes the cached file and updates the UI.
 */
class StaleAppCleaner(private val store: ContentTabProvider) {

    /**
     * Deletes the cached file, clears the cache and reports the result.
     */
    suspend fun clean() {
        // Stays zero when nothing is cached or the delete fails, so the message then reports a
        // formatted zero size.
        var deletedSize = 0L
        val obj = store.cache.get()

        if (obj != null) {
            val deleted = FileUtils.delete(obj.path)
            if (deleted) {
                deletedSize += obj.fileSize
            }
        }
        store.cache.set(null)

        val sizeStr = FileUtils.formatSizeWithUnit(deletedSize)
        val sb = StringBuilder()
        BuilderFinisher.appendWithValue(byteArrayOf(), 173, sb, sizeStr)
        val resultStr = BuilderFinisher.finish(byteArrayOf(), 166, sb)

        val title = StringPool.decode(byteArrayOf(), 143)
        store.view.setTitle(title)
        store.view.setHighlightedText(resultStr.highlight(arrayOf(sizeStr), Color.parseColor(StringDecoder.decode(byteArrayOf(), 210))))
    }
}
