/*
 * Deletes the file behind each item from the controller, totals a value from every deletion that
 * succeeds, clears the item list, and writes a formatted summary into the controller's message.
 */
package app.news.popup

import android.graphics.Color
import com.strings.format.message.BuilderFinisher
import app.util.text.FileUtils
import app.util.text.highlight
import support.text.StringPool

class ClearCacheLambda(
    private val controller: ItemCacheController
) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(scope: Any?) {
        (controller.getItems()?.sumOf {
            if (FileUtils.delete(it.path)) it.lastModified else 0L
        } ?: 0L).also {
            // Items are reset only after the total has been computed.
            controller.items.set(null)
        }.let {
            FileUtils.formatSizeWithUnit(it)
        }.let { size ->
            BuilderFinisher.finishDecodedValue(byteArrayOf(), 203, StringBuilder().apply {
                BuilderFinisher.appendDecodedValue(byteArrayOf(), 85, this, size)
            }).let {
                controller.getMessage().note = StringPool[byteArrayOf(), 244]
                // Only the formatted size inside the built text gets the colour, and it is not
                // bold.
                controller.getMessage().extra = highlight(
                    it,
                    *arrayOf(size),
                    color = Color.parseColor(StringPool[byteArrayOf(), 20]), bold = false
                )
            }
        }
    }
}
