/*
 * Supplies a SceneGuide subclass with its scene data: newConfig decodes each text field and builds
 * a SceneItem whose description has one styled substring, createDefaultConfig returns a fallback
 * ResourceEntry, and getHost returns a SceneBundle of three timed suspend tasks. All text comes
 * from StringDecoder or ByteStringDecoder, each call with its own key, and the id 6 appears both
 * in the SceneItem and in the excluded ids.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.crypto.xor.StringDecoder
import app.scenes.AppResources
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import app.text.span.SpanHelper as SpanUtils
import scenes.landing.guide.SceneGuide
import app.crypto.xor.ByteStringDecoder

class CameraCheckScenes : SceneGuide() {
    // 正文中的强调片段放大显示，并加上颜色与字体样式。
    override fun newConfig(): SceneItem {
        val snippet = StringDecoder.decode(byteArrayOf(), 233)
        val preferredList = StringDecoder.decode(byteArrayOf(), 217)
        val heading = StringDecoder.decode(byteArrayOf(), 249)
        val heroBadge = ByteStringDecoder.decode(byteArrayOf(), 252)
        val hintHead = StringDecoder.decode(byteArrayOf(), 130)
        val hintBody = StringDecoder.decode(byteArrayOf(), 143)
        val imgRef = StringDecoder.decode(byteArrayOf(), 6)
        val deeplink = ByteStringDecoder.decode(byteArrayOf(), 81)
        val emphasis = StringDecoder.decode(byteArrayOf(), 202)
        // parseColor throws IllegalArgumentException on text that is not a valid color, which
        // fails the whole call.
        val targetColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 159))

        val fullText = deeplink
        val spannable = SpannableString(fullText)

        // A parsed color of 0, transparent black, skips all styling and leaves the description
        // plain.
        if (targetColor != 0) {
            // Only the first match is styled; indexOf returns -1 when there is no match, so no
            // span is set.
            val start = fullText.indexOf(emphasis)
            if (start >= 0) {
                val end = start + emphasis.length
                // The true flag makes 30 a dip size; all three spans share the range [start, end).
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setColorSpan(targetColor, spannable, start, start + emphasis.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setStyleSpan(Typeface.BOLD, spannable, start, start + emphasis.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return SceneItem(
            6,
            snippet,
            preferredList,
            heading,
            "",
            heroBadge,
            hintHead,
            hintBody,
            imgRef,
            description = spannable,
        )
    }



    override fun createDefaultConfig(): app.media.config.ResourceEntry {
        val wrappedShot = StringDecoder.decode(byteArrayOf(), 127)
        // Only the decoded text and GridSize(0, 35) carry values; the other slots are empty or
        // null.
        val fallback = app.media.config.ResourceEntry (
            "", wrappedShot, null, GridSize(0, 35), null
        )

        return fallback
    }

    override fun getIconRes(): Int = AppResources.ic_camera_function
    override fun getExcludedIds(): MutableList<Int> {
        val base = super.getExcludedIds()
        // Adds 6 to the inherited list, so ids from the superclass stay excluded too.
        base.addAll(listOf(6))
        return base
    }

    override fun getHost(): SceneBundle {
        val quick = mutableListOf<SuspendTask>()
        // Each task waits 700 ms and then always reports true; run one after another, the three
        // take about 2.1 s.
        quick.add(
            SuspendTask(
                StringDecoder.decode(byteArrayOf(), 77),
                suspend {
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        quick.add(
            SuspendTask(
                ByteStringDecoder.decode(byteArrayOf(), 11),
                suspend {
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        quick.add(
            SuspendTask(
                ByteStringDecoder.decode(byteArrayOf(), 108),
                suspend {
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        val defaultTitle = StringDecoder.decode(byteArrayOf(), 253)

        return SceneBundle(defaultTitle, "", quick)
    }

}
