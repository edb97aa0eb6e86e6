/*
 * Supplies a scene guide's item, default resources and screens. newConfig builds a SceneItem from
 * decoded strings and a styled content text, and createDefaultConfig builds a ResourceEntry with
 * three grid ranges. The show methods place fragments into the given container. Whether
 * ScenesManager reports the network scene as current decides which fragment showLanding and
 * showGuide attach and how refreshIds picks ids.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.crash.FragmentNavigator
import app.func.Consumer
import app.scenes.AppResources
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneItem
import scenes.landing.guide.SceneGuide
import app.scenes.landing.content.LandingReportFragment
import app.scenes.landing.header.report.LandingHeaderReportFragment
import app.networktest.NetworkTestFragment
import app.crypto.text.TextDecoder
import app.text.span.SpanHelper as SpanKit
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.collections.shuffled
import app.crypto.xor.StringDecoder

class ScenesLandingConfig : SceneGuide() {
    override fun newConfig(): SceneItem {
        val flag = StringDecoder.decode(byteArrayOf(), 188)
        val name = StringDecoder.decode(byteArrayOf(), 37)
        val sceneTitle = StringDecoder.decode(byteArrayOf(), 178)
        val subTitle = StringDecoder.decode(byteArrayOf(), 96)
        val description = TextDecoder.decode(byteArrayOf(), 216)
        val buttonText = StringDecoder.decode(byteArrayOf(), 1)
        // The tip ends with a random integer from 10 to 20 inclusive, for example 14, so it can
        // differ between calls.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 105))
            .append((10..20).random())
        val tip = SpanKit.appendDecoded(byteArrayOf(), 245, builder)
        val label = StringDecoder.decode(byteArrayOf(), 68)
        val content = StringDecoder.decode(byteArrayOf(), 196)
        val keyword = TextDecoder.decode(byteArrayOf(), 160)
        // Color.parseColor throws on a string it cannot parse. A parsed value of 0, fully
        // transparent, skips the styling below.
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 34))
        val spannable = SpannableString(content)
        // Enlarge, colour and bold the keyword inside the content
        if (highlightColor != 0) {
            // If the keyword is absent, indexOf returns -1 and the content stays unstyled. Only
            // the first occurrence is styled.
            val start = content.indexOf(keyword)
            if (start >= 0) {
                val end = keyword.length + start
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the size is 30 dip. For a
                // keyword of length 4 at index 10, all three spans cover 10 until 14.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanKit.setColorSpan(highlightColor, spannable, start, keyword.length + start, 33)
                SpanKit.setStyleSpan(1, spannable, start, keyword.length + start, 33)
            }
        }
        return SceneItem(
            12,
            flag,
            name,
            sceneTitle,
            subTitle,
            description,
            buttonText,
            tip,
            label,
            description = spannable,
        )
    }

    override fun createDefaultConfig(): ResourceEntry {
        // The grid ranges are contiguous, each starting where the previous ends: 0 to 33, 33 to
        // 52, 52 to 69.
        return ResourceEntry(
            "",
            StringDecoder.decode(byteArrayOf(), 192),
            GridSize(0, 33),
            GridSize(33, 52),
            GridSize(52, 69),
        )
    }

    override fun getIconRes(): Int {
        return AppResources.ic_velocity_function
    }

    override fun showLanding(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // An empty tag is passed to the navigator here and in the other show methods.
        if (ScenesManager.sceneConfig().isNetCurrent()) {
            FragmentNavigator.showFragment(activity.supportFragmentManager, LandingReportFragment(), container.id, "")
        } else {
            FragmentNavigator.showFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), container.id, "")
        }
    }

    override fun getExcludedIds(): MutableList<Int> {
        // The parent's list is extended in place, so the result holds its ids plus 12, the id
        // given to the built SceneItem.
        return super.getExcludedIds().apply {
            addAll(listOf(12))
        }
    }

    override fun showWithCallback(activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        // The callback becomes the fragment's playingListener before the fragment is shown.
        FragmentNavigator.showFragment(activity.supportFragmentManager, NetworkTestFragment().apply {
            playingListener = callback
        }, container.id, "")
    }

    override fun showGuide(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.sceneConfig().isNetCurrent()) {
            FragmentNavigator.showFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), container.id, "")
        } else super.showGuide(activity, container, style)
    }

    override fun refreshIds(): List<Int> {
        if (ScenesManager.sceneConfig().isNetCurrent()) {
            // Yields at most one randomly chosen pending id, or an empty list when none are
            // pending.
            return getPendingIds().shuffled().take(1)
        }
        return super.refreshIds()
    }

}
