/*
 * Renders a footer row whose item data is an Int. It builds one line from the app name, a decoded
 * separator, that number and a fixed trailing character. Each bind rebuilds the whole
 * SpannableString and colors the number's text with a decoded color.
 */
package app.scene.list

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.context.AppContext
import app.crypto.xor.StringDecoder
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.HomeFooterBinding
import o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.setColorSpan as applyColorSpan

class HomeFooterAdapter : BaseBindingAdapter<Int>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_home_footer, group, false)
        return HomeFooterHolder(itemView)
    }

    inner class HomeFooterHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: Any) {
            // The cast throws ClassCastException if the adapter is given anything other than an
            // Int.
            data as Int
            val bind = binding as HomeFooterBinding
            val daysText = data.toString()
            val displayText = AppContext.getAppContext().getText(R.string.app_name).toString() +
                    StringDecoder.decode(byteArrayOf(), 98) + daysText + '\u5929'
            val wordsArr = arrayOf(daysText)
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string,
            // so a bad decoded value fails the bind.
            val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 81))
            bind.footerText.setText(SpannableString(displayText).apply {
                if (highlightColor != 0) {
                    // Colors the first occurrence of each word; stops at the first word not found
                    for (word in wordsArr) {
                        if (word == null) {
                            continue
                        }
                        // For data 7 the search is for "7". It always finds a match because
                        // daysText is part of displayText. The match lands in the app name or
                        // separator first if either contains the same digits.
                        val index = displayText.indexOf(word)
                        if (index < 0) {
                            break
                        }
                        applyColorSpan(highlightColor, this, index, index + word.length, 33)
                    }
                }
            })
        }
    }

}
