/*
 * Shows a popup card about a total size gathered by a package scan, and offers actions on what was
 * found. scanItems must run first. It clears the list and running total, fills them from the
 * lazily built scan task, and then rebuilds the card's texts. shouldShow and the two text builders
 * read that total. The first action in getActions passes each collected section back to the same
 * task and subtracts its amount from the total.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.res.drawable.DrawableRes as NewsConstants
import app.apk.scan.PackageQueryTask
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.ByteStringDecoder
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.func.MediaSection
import app.plugin.manager.BasePopup
import app.scan.pipeline.task.ScanTask
import app.util.text.FileUtils
import app.crypto.text.TextDecoder
import kotlinx.coroutines.delay

class FeedItem : BasePopup() {

    /**
     * The task is built on first use and then shared by scanItems and getActions.
     */
    private val category: ScanTask by lazy {
        PackageQueryTask(TextDecoder.decode(byteArrayOf(), 200), TextDecoder.decode(byteArrayOf(), 185))
    }
    /**
     * Filled only by scanItems, and read by the first action.
     */
    private val items = mutableListOf<MediaSection>()
    /**
     * Sum of the timestamp values of the collected sections, shown as a formatted size.
     */
    private var totalSize: Long = 0

    /**
     * Formats totalSize as a number plus a unit, inserts it into a decoded template, and then
     * styles the first place where that size text appears.
     */
    private fun buildTitle(): CharSequence {
        val sizeText = "${FileUtils.formatSize(totalSize)}${FileUtils.getSizeUnit(totalSize)}"
        val builder = StringBuilder()
        BuilderFinisher.appendDecoded(byteArrayOf(), 124, builder, sizeText)
        val fullText = BuilderFinisher.finishDecoded(byteArrayOf(), 142, builder)
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 26))
        val keys = arrayOf<String?>(sizeText)
        val highlighted = SpannableString(fullText)
        // Colours and bolds each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // indexOf finds only the first match. If the size text is missing, the text
                    // comes back unstyled and any later keys are skipped.
                    val start = fullText.indexOf(key)
                    if (start < 0) {
                        return highlighted
                    }
                    // Exclusive-exclusive spans do not spread to text added at their edges.
                    highlighted.setSpan(
                        ForegroundColorSpan(color),
                        start, start + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    highlighted.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        start, start + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
        return highlighted
    }

    /**
     * Follows the same steps as buildTitle but with its own template and colour. It serves as the
     * card summary and as the message note.
     */
    private fun buildSummary(): CharSequence {
        val sizeText = "${FileUtils.formatSize(totalSize)}${FileUtils.getSizeUnit(totalSize)}"
        val builder = StringBuilder()
        BuilderFinisher.appendDecoded(byteArrayOf(), 162, builder, sizeText)
        val fullText = BuilderFinisher.finishDecoded(byteArrayOf(), 20, builder)
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 32))
        val keys = arrayOf<String?>(sizeText)
        val highlighted = SpannableString(fullText)
        // Colours and bolds each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = fullText.indexOf(key)
                    if (start < 0) {
                        return highlighted
                    }
                    highlighted.setSpan(
                        ForegroundColorSpan(color),
                        start, start + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    highlighted.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        start, start + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
        return highlighted
    }

    /**
     * The threshold is 20 × 1024 × 1024 = 20,971,520, so the card shows only when the total is
     * above exactly 20 MiB. The product still fits in an Int.
     */
    override fun shouldShow(queue: Any?): Boolean = totalSize > 20 * 1024 * 1024

    override fun getIconRes(): Int = NewsConstants.news_icon_pop_qq

    override fun createItem(): MessageItem = MessageItem(
        1,
        TextDecoder.decode(byteArrayOf(), 140),
        TextDecoder.decode(byteArrayOf(), 91),
        "",
        TextDecoder.decode(byteArrayOf(), 25),
        buildSummary(),
        TextDecoder.decode(byteArrayOf(), 64),
        TextDecoder.decode(byteArrayOf(), 119),
        buildTitle(),
    ).apply {
        position = 19
        tag = ""
    }

    /**
     * The list and total are reset first, so repeated scans do not add up. Kotlin's
     * CancellationException is also an Exception, so cancelling the scan returns false, with
     * whatever was collected so far kept.
     */
    override suspend fun scanItems(queue: Any?): Boolean {
        return try {
            items.clear()
            totalSize = 0
            // The callback runs once per section that the task reports.
            category.execute { section ->
                items.add(section)
                totalSize += section.timestamp
            }
            // The message note gets the summary and images gets the title, which matches the
            // arguments passed in createItem.
            getMessage().note = buildSummary()
            getMessage().images = buildTitle()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each of the three actions waits 700 ms and returns true. Only the first one touches the
     * scanned sections.
     */
    override fun getActions(): RecordGroup {
        val ops = mutableListOf<NamedAction>()
        ops.add(NamedAction(TextDecoder.decode(byteArrayOf(), 161)) {
            for (item in items) {
                // items is not cleared here, so it keeps its sections until the next scanItems.
                category.acceptSection(item)
                totalSize -= item.timestamp
            }
            delay(700)
            true
        })
        ops.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 151)) {
            delay(700)
            true
        })
        ops.add(NamedAction(TextDecoder.decode(byteArrayOf(), 16)) {
            delay(700)
            true
        })
        return RecordGroup(ByteStringDecoder.decode(byteArrayOf(), 243), "", ops)
    }

    companion object {
        /**
         * The decode call runs once, when the class is initialised, and its result is discarded.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 213)
        }
    }
}
