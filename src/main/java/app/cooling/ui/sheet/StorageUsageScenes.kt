/*
 * Builds a guide scene that reports how full external storage is and runs three timed steps. When
 * an instance is created, init measures the used share of external storage once and keeps it as
 * usageText. newConfig then puts that text into the scene description with enlarged, coloured,
 * bold-styled digits. getHost packs three SuspendTask steps into a SceneBundle. The steps share a
 * local byte total, and each writes config.resultText as either a decoded fixed string or
 * buildSizeText of that total and a random number, then waits one second.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.apk.scan.ApkScanner as DiscordScanner
import app.apk.scan.UserAppsTask
import app.cache.store2.PageStore
import support.text.StringPool
import app.crypto.xor.ByteStringDecoder
import app.junk.scan.JunkCleaner
import app.manager.network.NetworkData
import app.scenes.AppResources
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import app.storage.prefs.ScopeHelper
import app.text.span.SpanHelper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.delay
import scenes.landing.guide.SceneGuide

/**
 * 显示存储占用率的场景配置
 */
class StorageUsageScenes : SceneGuide() {
    override fun newConfig(): SceneItem {
        val title = StringPool.decode(byteArrayOf(), 111)
        val subtitle = StringPool.decode(byteArrayOf(), 8)
        val applyDesc = StringPool.decode(byteArrayOf(), 232)
        val stepDesc = StringPool.decode(byteArrayOf(), 77)
        val reportType = StringPool.decode(byteArrayOf(), 246)
        val pageText = StringPool.decode(byteArrayOf(), 63)
        val actionText = ByteStringDecoder.decode(byteArrayOf(), 235)
        // The highlight is the same usageText appended here, so indexOf finds it at the end unless
        // the prefix already contains that text.
        val content = StringPool.decode(byteArrayOf(), 156) + usageText
        val highlight = usageText
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 16))
        // 放大并着色占用率数字
        val spannable = SpannableString(content)
        // Spans are applied only when the parsed colour is non-zero and the highlight is found;
        // otherwise the description stays plain text.
        if (color != 0) {
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // Passing true makes the size 30 dip. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
                // styling does not spread to text inserted at either edge.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, start + highlight.length, 33)
                SpanHelper.setColorSpan(color, spannable, start, start + highlight.length, 33)
                SpanHelper.setStyleSpan(1, spannable, start, start + highlight.length, 33)
            }
        }
        return SceneItem(
            1,
            title,
            subtitle,
            applyDesc,
            stepDesc,
            reportType,
            pageText,
            "",
            actionText,
            description = spannable,
        )
    }

    override fun createDefaultConfig() = ResourceEntry(
        "",
        StringPool.decode(byteArrayOf(), 179),
        null,
        GridSize(0, 60),
        GridSize(60, 117),
    )

    override fun getIconRes() = AppResources.ic__mobilacceleration_function

    /**
     * Adds to the parent's excluded list instead of replacing it.
     */
    override fun getExcludedIds(): MutableList<Int> = super.getExcludedIds().apply {
        addAll(
            listOf(
                1,
                8,
                10,
                16,
            )
        )
    }

    /**
     * Set once in init; newConfig reads it for both the description and the highlighted range.
     */
    val usageText: String

    init {
        // 计算外部存储已用百分比，保留两位小数
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val statFs = StatFs(externalStorageDirectory.path)
        val totalBytes = statFs.getBlockCount().toLong()
        val availableBytes = statFs.getAvailableBlocks().toLong()
        val blockSize = statFs.getBlockSize().toLong().toDouble()
        // The used share is 1 minus available over total, as a percent, and the block size cancels
        // out. Example: 1000 blocks with 250 available gives (1 - 0.25) * 100 = 75.0.
        val percentage = (1.0 - (blockSize * availableBytes) / (totalBytes * blockSize)) * 100

        val decimalValue = BigDecimal(percentage).setScale(2, RoundingMode.DOWN).toDouble()
        usageText = decimalValue.toString() + "%"
    }

    override fun getHost(): SceneBundle {
        // All three steps capture and change this total, so bytes added during one step's scan
        // appear in any text built afterwards.
        var totalScanned = 0L
        val info: ConnectInfo? = NetworkData.getInstance().connectInfo.current()

        // This step only formats the current total. The random part is drawn from 400 to 700
        // inclusive on each call.
        val run1 = SuspendTask(ByteStringDecoder.decode(byteArrayOf(), 88)) {
            config.resultText = (
                if (ScenesManager.instance.isFixedTextMode())
                    ByteStringDecoder.decode(byteArrayOf(), 168)
                else
                    buildSizeText(totalScanned, (400L..700L).random(Random))
            )

            delay(1000)
            true
        }

        val run2 = SuspendTask(StringPool.decode(byteArrayOf(), 143)) {
            // The scan runs in a separate coroutine, so this step returns true after its
            // one-second delay whether or not the scan or the text update has finished.
            ScopeHelper.launch {
                val builder = JunkCleaner.Builder()
                builder.setLimit(8)
                builder.setItems(arrayListOf(UserAppsTask()))
                builder.listener = null
                // Each callback adds the item's endTime to the shared total. The text below is
                // built right after enqueue returns, so it may not include those additions yet.
                PageStore.instance.enqueue(JunkCleaner(builder)) {
                    totalScanned += it.endTime
                }

                config.resultText = (
                    if (ScenesManager.instance.isFixedTextMode())
                        ByteStringDecoder.decode(byteArrayOf(), 168)
                    else
                        buildSizeText(totalScanned, (400L..700L).random(Random))
                )
            }
            delay(1000)
            true
        }

        val run3 = SuspendTask(StringPool.decode(byteArrayOf(), 59)) {
            ScopeHelper.launch {
                val builder = JunkCleaner.Builder()
                builder.setLimit(1)
                // Same flow as the step above, but with one scanner item and a limit of 1.
                builder.setItems(arrayListOf(DiscordScanner()))
                builder.listener = null
                PageStore.instance.enqueue(JunkCleaner(builder)) {
                    totalScanned += it.endTime
                }

                config.resultText = (
                    if (ScenesManager.instance.isFixedTextMode())
                        ByteStringDecoder.decode(byteArrayOf(), 168)
                    else
                        buildSizeText(totalScanned, (400L..700L).random(Random))
                )
            }
            delay(1000)
            true
        }

        return SceneBundle(
            ByteStringDecoder.decode(byteArrayOf(), 146),
            "",
            arrayListOf(run3, run1, run2),
        )
    }


}
