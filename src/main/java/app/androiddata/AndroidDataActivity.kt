/*
 * Shows a dialog-styled screen whose description text has one key phrase enlarged, recoloured and
 * restyled, and which closes when the root layout is tapped. The text, the key phrase and the
 * colour all come from StringDecoder. The spans are applied to a SpannableString before it is
 * assigned to the TextView.
 */
package app.androiddata

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.RelativeLayout
import android.widget.TextView
import app.crypto.xor.StringDecoder
import app.res.AdCardsBinding
import app.res.Drawables
import app.res.Layouts
import app.crypto.builder.calls.CallBridge
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/rp/androidData")
class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(Drawables.shape_android_data_activity))
        setContentView(Layouts.dialog_android_data_activity)
        findViewById<RelativeLayout>(AdCardsBinding.root_layout).setOnClickListener { finish() }
        val desc = findViewById<TextView>(AdCardsBinding.desc)
        val descStr = StringDecoder.decode(byteArrayOf(), 125)
        val key = StringDecoder.decode(byteArrayOf(), 246)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // colour, so onCreate would fail here.
        val keyColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), 101))
        val sb = SpannableString(descStr)
        // Spans are added only for a non-zero colour and only when the key occurs in the text;
        // otherwise the text is shown unstyled.
        if (keyColor != 0) {
            // indexOf finds only the first occurrence, so any later repeats stay unstyled. For
            // example, a key of length 3 at index 4 spans 4 until 7, with the end exclusive.
            val start = descStr.indexOf(key)
            if (start >= 0) {
                val end = start + key.length
                sb.setSpan(AbsoluteSizeSpan(22, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                CallBridge.spanColor(keyColor, sb, start, start + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                CallBridge.spanStyle(1, sb, start, start + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        desc.text = sb
    }
}
