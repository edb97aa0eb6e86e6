/*
 * Shows a reward dialog for a red packet, filled from its fragment arguments once the activity is
 * created. The amount is written into the award text with the formatted number enlarged and
 * highlighted. The money value is animated in its text view and also handed to the cash progress
 * view together with max. Click listeners for the action button and the close icon get the dialog
 * itself. In onStop, any running progress animator is cancelled and cleared.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.facade.annotation.Route

import app.crypto.xor.oOo00Oo
import com.base.frame.core.app.util.ScreenUtils
import app.base.di.baseAppComponent
import com.mc.cpyr.lib_common.databinding.LibcommonDialogRedPacketBinding
import app.award.dialog.BaseBindingDialogFragment as BaseBindingDialog
import com.mc.cpyr.lib_common.ext.applyAnim as startButtonAnim
import app.animation.format.ValueFormatter as AmountFormatter
import app.dialog.reward.listener.RedPacketClickListener
import app.dialog.reward.listener.RedPacketCloseClickListener
import app.dialog.reward.listener.RedPacketDataBinder
import app.animation.property.ValueAnimatorDriver
import com.mc.cpyr.utils.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<LibcommonDialogRedPacketBinding>() {


    /**
     * Width is the screen width less 74dp in pixels; at density 3 on a 1080px screen that is 1080
     * - 222 = 858px.
     */
    override fun getDialogWidth(): Int =
        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(baseAppComponent.context(), 74)

    /**
     * A transparent background leaves only the layout's own drawing visible around the dialog.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonDialogRedPacketBinding {
        // The view is not attached here; the container is passed only for layout parameters.
        return LibcommonDialogRedPacketBinding.inflate(inflater, container, false)
    }

    companion object {
        const val INITIAL_VALUE = 0

        init {
            oOo00Oo.oOo00Oo(byteArrayOf(), 222)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 9)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 90)
        }
    }

    /**
     * These fields stay at zero when no arguments are supplied.
     */
    var money: Float = 0f
    var max: Int = 0
    var amount: Float = 0F
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)




        // When arguments are null, amount stays 0f, so the plain-text branch below is taken.
        arguments?.let {
            amount = it.getFloat(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 197))
            money = it.getFloat(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 189))
            max = it.getInt(oOo00Oo.oOo00Oo(byteArrayOf(), 29))
        }
        // This is an exact float comparison, so only a zero amount gets the fixed text with no
        // spans.
        if (amount == 0f) {
            binding.tvAward.text = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 215)
        } else {
            val v = AmountFormatter.getInstance()
                .format(amount)
            val txt = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0o0Oo0o(byteArrayOf(), 203, StringBuilder(), v)
            val color = Color.parseColor(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 165))
            // Enlarge and highlight the formatted amount inside the text
            val spannable = SpannableString(txt)
            // Color.parseColor throws on a malformed string rather than returning 0; 0 here means
            // fully transparent, and then no spans are added.
            if (color != 0) {
                // indexOf finds the first match; for v = "1.5" starting at index 4, both spans
                // cover indices 4 to 7. If v is missing, the text stays unstyled.
                val start = txt.indexOf(v)
                if (start >= 0) {
                    // The true flag makes 15 a size in dp, not pixels.
                    spannable.setSpan(AbsoluteSizeSpan(15, true), start, start + v.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(BackgroundColorSpan(color), start, start + v.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvAward.text = spannable
        }

        binding.tvMoney
            .apply {
                val animatorDriver = ValueAnimatorDriver(
                    viewLifecycleOwner,
                    RedPacketDataBinder(this@RedPacketDialog),
                )
                // The value is animated from 66.01 to money, with 1000 passed as the duration.
                animatorDriver.animate(
                    this, 1000,
                    66.01F, money
                )
            }
        // The builder holds one fixed character followed by max.
        binding.tvMax.text = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(
            byteArrayOf(), 43,
            StringBuilder().append('\u6ee1').append(max)
        )
        binding.btnAction.text = oOo00Oo.oOo00Oo(byteArrayOf(), 61)

        binding.btnAction.setOnClickListener(RedPacketClickListener(this))

        binding.ivClose.setOnClickListener(RedPacketCloseClickListener(this))
        // The button animation starts only after the button's text and click listener are set.
        binding.btnAction.startButtonAnim(this)

        binding.cashProgress.mMoney = money
        binding.cashProgress.mMax = max
    }

    override fun onStop() {
        super.onStop()
        // The safe call covers a missing animator. Nulling it after cancel drops the reference.
        binding.cashProgress.animator?.cancel()
        binding.cashProgress.animator = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
