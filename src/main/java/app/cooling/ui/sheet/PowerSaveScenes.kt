/*
 * Configures a cleaner-category scene guide by overriding SceneGuide hooks that share no state.
 * newConfig builds a SceneItem with a partly styled description, createDefaultConfig gives two
 * adjacent grid ranges, getExcludedIds extends the parent's list, and getHost bundles three
 * suspend tasks.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.scenes.AppResources
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import scenes.landing.guide.SceneGuide
import app.text.span.SpanHelper
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import app.util.text.codec.StringCodec

/**
 * 省电场景。
 */
class PowerSaveScenes : SceneGuide() {

    override fun newConfig(): SceneItem = SceneItem(
        22,
        StringDecoder.decode(byteArrayOf(), 247),
        StringDecoder.decode(byteArrayOf(), 59),
        StringDecoder.decode(byteArrayOf(), 179),
        "",
        StringCodec.decode(byteArrayOf(), 59),
        StringDecoder.decode(byteArrayOf(), 136),
        StringCodec.decode(byteArrayOf(), 236),
        StringDecoder.decode(byteArrayOf(), 27),
        category = SceneCategory.CLEANER,
        description = run {
            val content = StringDecoder.decode(byteArrayOf(), 200)
            val highlight = StringDecoder.decode(byteArrayOf(), 33)
            // parseColor throws IllegalArgumentException if the decoded text is not a valid color,
            // which fails the whole config build.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 48))
            val title = SpannableString(content)
            // 高亮关键字：放大字号，并设置颜色与样式
            if (color != 0) {
                // A fully transparent color parses to 0 and skips highlighting; indexOf returns -1
                // when the keyword is absent, which leaves plain text.
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    // End is exclusive: start 5 with a 4-char keyword gives 9. Flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges stays unstyled.
                    val end = highlight.length + start
                    title.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    SpanHelper.setForegroundColor(color, title, start, highlight.length + start, 33)
                    SpanHelper.setStyle(1, title, start, highlight.length + start, 33)
                }
            }
            title
        },
    )

    /**
     * The second range starts at 68, where the first ends.
     */
    override fun createDefaultConfig(): ResourceEntry = ResourceEntry(
        "",
        StringDecoder.decode(byteArrayOf(), 165),
        null,
        GridSize(0, 68),
        GridSize(68, 114),
    )

    override fun getIconRes(): Int = AppResources.ic_saving_function

    /**
     * 22 is also this scene's SceneItem id; addAll does not dedupe ids the parent already lists.
     */
    override fun getExcludedIds(): MutableList<Int> =
        super.getExcludedIds().apply { addAll(listOf(22, 2)) }

    /**
     * Each task suspends 700 ms and returns true, so the three take about 2.1 s if run in
     * sequence.
     */
    override fun getHost(): SceneBundle = SceneBundle(
        StringDecoder.decode(byteArrayOf(), 158),
        "",
        mutableListOf(
            SuspendTask(StringCodec.decode(byteArrayOf(), 191)) { delay(700); true },
            SuspendTask(StringCodec.decode(byteArrayOf(), 120)) { delay(700); true },
            SuspendTask(StringDecoder.decode(byteArrayOf(), 94)) { delay(700); true },
        ),
    )
}
