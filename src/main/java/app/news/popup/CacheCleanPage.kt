package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.res.drawable.DrawableRes as NewsConstants
import app.apk.scan.PackageQueryTask
import app.crypto.xor.ByteStringDecoder
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.func.MediaSection
import app.plugin.manager.BasePopup
import app.scan.pipeline.task.ScanTask
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.util.text.FileUtils
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.delay

class CacheCleanPage : BasePopup() {

    private val cacheHolder = lazy {
        PackageQueryTask(
            ByteStringDecoder.decode(byteArrayOf(), 155),
            ByteStringDecoder.decode(byteArrayOf(), 184)
        )
    }
    private val scannedItems = mutableListOf<MediaSection>()
    private var totalBytes: Long = 0

    override fun getIconRes(): Int = NewsConstants.news_icon_pop_wechat

    override fun shouldShow(data: Any?): Boolean = totalBytes > 20 * 1024 * 1024

    override fun getActions(): RecordGroup = RecordGroup(
        ByteStringDecoder.decode(byteArrayOf(), 56), "", arrayListOf(
            NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 124)
            ) {
                scannedItems.forEach { (cacheHolder.value as ScanTask).acceptSection(it) ; totalBytes -= it.timestamp }
                delay(700)
                true
            },
            NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 32)
            ) {
                delay(700)
                true
            },
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 144)
            ) {
                delay(700)
                true
            },
        )
    )

    override fun createItem(): MessageItem {
        val topRow = MessageItem(
            1,
            StringDecoder.decode(byteArrayOf(), 105),
            ByteStringDecoder.decode(byteArrayOf(), 18),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 157),
            formatCacheSizeMessage(),
            ByteStringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 172),
            formatCacheSizeSummary()
        )
        topRow.position = 11
        topRow.tag = ""
        return topRow
    }

    override suspend fun scanItems(data: Any?): Boolean {
        return try {
            scannedItems.clear()
            totalBytes = 0

            (cacheHolder.value as ScanTask).execute(object : Consumer<MediaSection> {
                override fun accept(item: MediaSection) {
                    val entry = item as MediaSection
                    scannedItems.add(entry)
                    totalBytes += entry.timestamp
                }
            })

            getMessage().note = formatCacheSizeMessage()
            getMessage().images = formatCacheSizeSummary()
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun formatCacheSizeSummary(): CharSequence {
        val size = FileUtils.formatSize(totalBytes) + FileUtils.getSizeUnit(totalBytes)
        val builder = StringBuilder()
        StringBuilderDecoder.decodeWithTarget(byteArrayOf(), 196, builder, size)
        val template = StringBuilderDecoder.finish(byteArrayOf(), 57, builder)
        val span = SpannableString(template)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 100))

        // Highlights the size text inside the template
        if (color != 0) {
            listOf(size).forEach {
                if (it != null) {
                    val start = template.indexOf(it)
                    if (start < 0) return span
                    val end = start + it.length
                    StringBuilderDecoder.setColorSpan(color, span, start, end, 33)
                    StringBuilderDecoder.setStyleSpan(1, span, start, end, 33)
                }
            }
        }

        return span
    }

    private fun formatCacheSizeMessage(): CharSequence {
        val size = FileUtils.formatSize(totalBytes) + FileUtils.getSizeUnit(totalBytes)
        val builder = StringBuilder()
        StringBuilderDecoder.createWithMultiplier(byteArrayOf(), 120, builder, size)
        val template = StringBuilderDecoder.finish(byteArrayOf(), 23, builder)

        val span = SpannableString(template)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 180))

        // Highlights the size text inside the template
        if (color != 0) {
            listOf(size).forEach {
                if (it != null) {
                    val start = template.indexOf(it)
                    if (start < 0) return span
                    val end = start + it.length
                    StringBuilderDecoder.setColorSpan(color, span, start, end, 33)
                    StringBuilderDecoder.setStyleSpan(1, span, start, end, 33)
                }
            }
        }

        return span
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 161)
        }
    }

}
