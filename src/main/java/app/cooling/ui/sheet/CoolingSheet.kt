/*
 * Supplies a guide scene for a cooling feature: a default resource entry, a scene item, an icon,
 * an extended exclusion list and a way to open the cool-down screen. newConfig decodes its
 * strings, then styles the first place where one decoded text appears inside another before
 * packing everything into a SceneItem. showWithCallback attaches the caller's callback to a new
 * CoolDownFragment before handing it to FragmentNavigator.
 */
package app.cooling.ui.sheet

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cooling.R
import app.crash.FragmentNavigator
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneItem
import app.scenes.cooldown.CoolDownFragment
import scenes.landing.guide.SceneGuide

class CoolingSheet : SceneGuide() {

    override fun createDefaultConfig() = ResourceEntry(
        "",
        StringDecoder.decode(byteArrayOf(), 247),
        null,
        GridSize(0, 66),
        GridSize(66, 92)
    )

    override fun newConfig(): SceneItem {
        val title = ByteStringDecoder.decode(byteArrayOf(), 20)
        val short = ByteStringDecoder.decode(byteArrayOf(), 218)
        val video = StringDecoder.decode(byteArrayOf(), 240)
        val videoUrl = StringDecoder.decode(byteArrayOf(), 229)
        val extraText = ByteStringDecoder.decode(byteArrayOf(), 101)
        val extraNote = StringDecoder.decode(byteArrayOf(), 228)
        val searchWord = ByteStringDecoder.decode(byteArrayOf(), 55)
        val searchUrl = StringDecoder.decode(byteArrayOf(), 138)
        
        val fullTextRaw = ByteStringDecoder.decode(byteArrayOf(), 124)
        val faqTextRaw = ByteStringDecoder.decode(byteArrayOf(), 178)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised colour.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 238))

        val spannableText = SpannableString(fullTextRaw).apply {
            // A result of 0 is fully transparent black (#00000000), and that colour leaves the
            // text unstyled.
            if (highlightColor != 0) {
                // indexOf finds only the first occurrence and returns -1 when the text is absent,
                // so later repeats and missing text get no styling.
                val start = fullTextRaw.indexOf(faqTextRaw)
                if (start >= 0) {
                    // For example, full text "Need help? FAQ" with "FAQ" gives start 11 and end
                    // 14, so the spans cover indices 11 to 13.
                    val end = start + faqTextRaw.length
                    // Размер 30 + Bold
                    setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range
                    // does not take on the styling.
                    setSpan(ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return SceneItem(
            2,
            title,
            short,
            video,
            videoUrl,
            extraText,
            extraNote,
            searchWord,
            searchUrl,
            description = spannableText
        )
    }

    override fun getIconRes(): Int = R.drawable.ic_cooling_function

    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        // The ids are appended to the list the parent returned, and that same list is returned, so
        // an id already present appears twice.
        list.addAll(listOf(2, 13))
        return list
    }

    override fun showWithCallback(activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        CoolDownFragment().run {
            // The listener is set inside run before showFragment, so it is already in place when
            // the fragment is shown.
            loadingListener  = callback
            FragmentNavigator.showFragment(activity.supportFragmentManager, this, container.id, "")
        }
    }
}
