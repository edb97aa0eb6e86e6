/*
 * Shows a routed dialog that reads a current amount and a maximum amount from its arguments and
 * reports an event. It then fills the binding with a title that enlarges and colors the amount,
 * and a subtitle that colors the remaining gap and the whole-number maximum. It also sets up an
 * action button with click listeners and an animation, and a progress view that gets both values.
 * All setup runs in onActivityCreated once the binding exists, and onStop cancels and clears the
 * progress animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Locale
import com.base.frame.core.app.util.ScreenUtils as AdLoader
import app.base.di.AppComponentHolder
import app.lifecycle2.AppProxy
import app.report.EventReporter
import app.common.lib.core.R
import com.mc.cpyr.lib_common.ext.applyAnim
import app.common.lib.core.databinding.MoneyTaskBinding
import app.award.dialog.BaseBindingDialogFragment
import app.dialog.reward.listener.MoneyTaskClickListener
import app.dialog.reward.listener.MoneyTaskClickListener2 as MoneyTaskSecondaryClickListener
import app.crypto.xor.StringDecoder
import o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo as TextHelper
import text.cipher.StringCipher
import com.mc.cpyr.utils.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    @JvmField
    var maxMoney = 0f

    @JvmField
    var money = 0f

    companion object {
        const val INITIAL_VALUE = 0

        init {
            // These calls run once when the class is first loaded, and their results are
            // discarded.
            StringDecoder.decode(byteArrayOf(), 254)
            StringCipher.decrypt(byteArrayOf(), 64)
            StringCipher.decrypt(byteArrayOf(), 152)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoneyTaskBinding {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_money_task, container, false, null)
    }

    /**
     * The dialog is as wide as the screen less 74 dp, so it leaves a margin on the sides.
     */
    override fun getDialogWidth(): Int =
        AdLoader.getScreenWidth() - DensityUtils.dp2px(AppComponentHolder.baseAppComponent.context(), 74)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments both amounts keep their default of 0; a missing key also yields 0f
        // from Bundle.getFloat.
        arguments?.let {
            it.getFloat(StringCipher.decrypt(byteArrayOf(), 177)).let {
                money = it
            }
            it.getFloat(StringCipher.decrypt(byteArrayOf(), 44)).let {
                maxMoney = it
            }
        }
        EventReporter.report(StringCipher.decrypt(byteArrayOf(), 125))

        String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 23), money).let {
            val titleText = binding.titleText
            val titleContent = it + ""
            // Color.parseColor throws on text it cannot parse, and a parsed value of 0 (fully
            // transparent) skips the styling.
            val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 175))
            val titleSpan = SpannableString(titleContent)
            if (titleColor != 0) {
                // titleContent equals the formatted text, so start is 0 and the span covers the
                // whole title; 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                val start = titleContent.indexOf(it)
                if (start >= 0) {
                    titleSpan.setSpan(AbsoluteSizeSpan(63, true), start, start + it.length, 33)
                    TextHelper.setColorSpan(titleColor, titleSpan, start, it.length + start, 33)
                }
            }
            titleText.text = titleSpan
        }
        // The gap is clamped at 0. For example, maxMoney 50 and money 20 give a gap of 30, while
        // money 60 gives 0. The maximum is truncated to an integer, so 49.9 shows as "49".
        String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 77), if (maxMoney >= money) maxMoney - money else 0f).let {
            (maxMoney.toInt().toString()).let { max ->
                val builder = StringBuilder()
                TextHelper.appendWithDecoded(byteArrayOf(), 153, builder, it)
                builder.append(StringDecoder.decode(byteArrayOf(), 221)).append(max).append('元').toString().let { str ->
                    val subtitleText = binding.subtitleText
                    val highlights = arrayOf<String?>(it, max)
                    val highlightColor = Color.parseColor(StringCipher.decrypt(byteArrayOf(), 36))
                    val subtitleSpan = SpannableString(str)
                    if (highlightColor != 0) {
                        // indexOf finds only the first match, so the maximum's digits may be
                        // colored inside the gap text instead. A target that is not found ends the
                        // loop, so later targets stay uncolored.
                        for (target in highlights) {
                            if (target != null) {
                                val start = str.indexOf(target)
                                if (start < 0) {
                                    break
                                }
                                TextHelper.setColorSpan(highlightColor, subtitleSpan, start, target.length + start, 33)
                            }
                        }
                    }
                    subtitleText.text = subtitleSpan
                }
            }
        }
        binding.actionButton.apply {
            val label = StringCipher.decrypt(byteArrayOf(), 237)
            // When isCheckDisabled is true the label is shown as is; otherwise it goes through
            // TextHelper.buildWithDecoded first.
            text = if (AppProxy.instance.isCheckDisabled()) {
                label
            } else {
                TextHelper.buildWithDecoded(byteArrayOf(), 47, StringBuilder(), label)
            }
            setOnClickListener(MoneyTaskClickListener(this@MoneyTaskDialog))
        }
        binding.secondaryView.setOnClickListener(MoneyTaskSecondaryClickListener(this))
        binding.actionButton.applyAnim(viewLifecycleOwner)
        binding.cashProgress.mMoney = money
        // The progress view takes the maximum as an Int, which drops any fraction.
        binding.cashProgress.mMax = maxMoney.toInt()
    }

    /**
     * The color 0 is fully transparent, so nothing is drawn behind the dialog content.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(INITIAL_VALUE)

    override fun onStop() {
        super.onStop()
        // The animator is cancelled and then set to null, so it stops running once the dialog is
        // no longer visible.
        binding.cashProgress.animator?.cancel()
        binding.cashProgress.animator = null
    }
}
