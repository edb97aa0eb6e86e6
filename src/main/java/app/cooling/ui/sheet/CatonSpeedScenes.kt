/*
 * Builds a guide scene for a speed-up feature. It provides a text item with one highlighted span,
 * a default resource entry with three grid ranges, an icon, extra excluded ids, and a host bundle
 * of three suspend steps. The first two steps queue JunkCleaner scans on PageStore, and every step
 * waits 700 ms before returning true. All shown strings come from StringDecoder or TextDecoder
 * calls.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.crypto.text.TextDecoder
import app.junk.scan.JunkCleaner
import app.apk.scan.InstalledAppsLoader
import app.apk.scan.UserAppsTask
import app.cache.store2.PageStore
import com.vellafen.sceneslib.R
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import scenes.landing.guide.SceneGuide
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.crypto.xor.StringDecoder

class CatonSpeedScenes : SceneGuide() {

    override fun newConfig(): SceneItem {
        // Color.parseColor throws IllegalArgumentException on an unrecognised string. A parsed
        // value of 0, which is fully transparent black, skips all styling below.
        val systemColor = Color.parseColor(StringDecoder.str(byteArrayOf(), 83))
        val target = StringDecoder.str(byteArrayOf(), 242)
        val highlight = StringDecoder.str(byteArrayOf(), 155)
        val spannable = SpannableString(target)

        // Enlarge, colour and embolden the highlighted part of the text
        if (systemColor != 0) {
            // indexOf returns -1 when the highlight is absent, leaving the text plain. For
            // example, target "ab xy" with highlight "xy" gives start 3 and end 5.
            val start = target.indexOf(highlight)
            if (start >= 0) {
                val end = start + highlight.length
                spannable.apply {
                    // All three spans cover the same range from start up to but not including end.
                    // AbsoluteSizeSpan with dip true means 30 dp. EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge unstyled.
                    setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(systemColor), start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // The label is chosen from the ScenesManager enabled flag as it stands each time newConfig
        // runs.
        val mode = if (ScenesManager.getInstance().isEnabled) TextDecoder.decode(byteArrayOf(), 66) else StringDecoder.str(byteArrayOf(), 142)

        // The leading 16 also appears in the list added by getExcludedIds.
        return SceneItem(
            16,
            StringDecoder.str(byteArrayOf(), 177),
            StringDecoder.str(byteArrayOf(), 97),
            mode,
            "",

            StringDecoder.str(byteArrayOf(), 132),
            TextDecoder.decode(byteArrayOf(), 224),
            StringDecoder.str(byteArrayOf(), 228),
            TextDecoder.decode(byteArrayOf(), 50),

            description = spannable
        )
    }

    override fun createDefaultConfig(): ResourceEntry {
        // The three GridSize ranges are contiguous: each starts where the previous one ends (0–40,
        // 40–80, 80–94).
        return ResourceEntry(
            "",
            StringDecoder.str(byteArrayOf(), 80),
            GridSize(0, 40),
            GridSize(40, 80),
            GridSize(80, 94)
        )
    }

    override fun getIconRes(): Int = R.drawable.ic_slowoptimization_function

    override fun getExcludedIds(): MutableList<Int> {
        // addAll appends to the parent's list without removing ids that are already present.
        return super.getExcludedIds().apply {
            addAll(arrayListOf(16, 10, 1, 8))
        }
    }

    override fun getHost(): SceneBundle {
        return SceneBundle(
            StringDecoder.str(byteArrayOf(), 153),
            "",
            arrayListOf(
                SuspendTask(StringDecoder.str(byteArrayOf(), 200)) {
                    // The scan has no listener and an empty trailing callback. The step's result
                    // does not depend on the scan: it returns true after the delay.
                    PageStore.instance.enqueue(
                        loader = JunkCleaner(
                            JunkCleaner.Builder().apply {
                                setLimit(16)
                                setItems(arrayListOf(InstalledAppsLoader()))
                                listener = null
                            }
                        )
                    ) { }

                    kotlinx.coroutines.delay(700L)
                    true
                },
                SuspendTask(TextDecoder.decode(byteArrayOf(), 103)) {
                    // This is the same pattern as the first step, but with a limit of 1 and
                    // UserAppsTask as the only item.
                    PageStore.instance.enqueue(
                        loader = JunkCleaner(
                            JunkCleaner.Builder().apply {
                                setLimit(1)
                                setItems(arrayListOf(UserAppsTask()))
                                listener = null
                            }
                        )
                    ) { }

                    kotlinx.coroutines.delay(700L)
                    true
                },
                SuspendTask(TextDecoder.decode(byteArrayOf(), 10)) {
                    // This step queues no work and only waits before reporting true.
                    kotlinx.coroutines.delay(700L)
                    true
                }
            )
        )
    }
}
