/*
 * Renders each value emitted to the red-packet dialog as its name plus the 元 suffix in the money
 * label, with the amount enlarged and coloured.
 */
package app.dialog.reward.listener

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.Observer
import com.mc.cpyr.lib_common.databinding.LibcommonDialogRedPacketBinding
import app.animation.property.AnimationEvent
import app.crypto.xor.StringDecoder
import o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo as FormatHelper

class RedPacketObserver<T>(private val holder: RedPacketDataBinder) : Observer<T> {
    override fun onChanged(value: T) {
        // A value of any other type makes this cast throw.
        val data = value as AnimationEvent
        // When isNamed() is false, the label keeps its previous text.
        if (data.isNamed()) {
            val moneyView = (holder.dialog.binding as LibcommonDialogRedPacketBinding).tvMoney
            val text = FormatHelper.concat(StringBuilder(), data.name, '\u5143')
            val money = data.name
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 117))
            val spannable = SpannableString(text)
            // Enlarge and colour the amount inside the label
            if (money != null && color != 0) {
                // If the text were "12.5元", start would be 0 and end 4, so only the digits get
                // styled.
                val start = text.indexOf(money)
                if (start >= 0) {
                    val end = money.length + start
                    // The size is 53 dp because the flag is true, and 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays unstyled.
                    spannable.setSpan(AbsoluteSizeSpan(53, true), start, end, 33)
                    FormatHelper.setColorSpan(color, spannable, start, money.length + start, 33)
                }
            }
            moneyView.text = spannable
        }
    }
}
