/*
 * A routed dialog fragment that shows a withdrawal prompt from two float arguments, a balance and
 * a maximum amount. Once the activity is created it reads both, writes the whole-number maximum
 * into the money text with that number enlarged and coloured, and fills the tips line with the
 * app's label. It also picks the confirm button text by comparing the balance with the maximum. It
 * then attaches click listeners to the confirm and close views and passes both values to the
 * progress view.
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
import com.alibaba.android.arouter.facade.annotation.Route
import app.lifecycle2.EventDispatcher
import app.base.common.core.tools.util.ScreenUtils as AdLoader
import app.base.di.AppComponentHolder
import app.award.dialog.BaseBindingDialogFragment
import com.mc.cpyr.lib_common.databinding.AdContainer
import com.mc.cpyr.lib_common.ext.applyAnim
import com.mc.cpyr.utils.DensityUtils
import app.dialog.reward.listener.WithdrawCashClickListener
import app.dialog.reward.listener.WithdrawConfirmClickListener
import O000O00O.o0oO0Ooo.oOo00Oo

/**
 * 提现弹窗
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<AdContainer>() {

    companion object {
        const val DEFAULT_AMOUNT = 0
    }

    /**
     * Withdrawal threshold from the arguments; it stays 0 when no arguments are given, so even a
     * zero balance then counts as reaching it.
     */
    private var maxAmount : Float = 0f
    private var balance : Float = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdContainer {
        val binding = AdContainer.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun getDialogWidth(): Int {
        // The dialog width is the screen width minus 74 converted through DensityUtils.dimension
        // against the application context.
        return AdLoader.screenWidth() - DensityUtils.dimension(AppComponentHolder.baseAppComponent.application(), 74)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.logMessage(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 68))

        // With null arguments this block is skipped and both fields keep their 0f defaults.
        arguments?.let { args ->
            balance = args.getFloat(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 114))
            maxAmount = args.getFloat(oOo00Oo.o0OoOO(byteArrayOf(), 214))
        }

        // The amount is truncated, not rounded: 29.9f gives "29". The same string is used to build
        // the text and to find where the spans go.
        val key: String = maxAmount.toInt().toString()
        val text0 = StringBuilder()
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0OOo0Oo(byteArrayOf(), 150, text0, key)

        val text = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 99, text0)

        binding.tvMoney.apply {
            val color = Color.parseColor(oOo00Oo.o0OoOO(byteArrayOf(), 188))
            val spannable = SpannableString(text)
            // 金额部分放大并着色
            if (color != 0) {
                // indexOf matches the first occurrence only; if the key is not in the text, start
                // is -1 and the text is set without spans.
                val start = text.indexOf(key)
                if (start >= 0) {
                    val end = key.length + start
                    // Size 63 is in dip because the second argument is true; flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.setColorSpan(color, spannable, start, key.length + start, 33)
                }
            }

            setText(spannable)
        }
        binding.tvTips.apply {
            val builder = StringBuilder()
                .append(oOo00Oo.o0OoOO(byteArrayOf(), 32))
                .append(try {
                    val manager = AppComponentHolder.baseAppComponent.application().packageManager
                    val info = manager.getPackageInfo(AppComponentHolder.baseAppComponent.application().packageName, 0)
                    // If the label is a plain string rather than a resource, labelRes is 0,
                    // getString throws, and the catch appends an empty string instead.
                    val labelRes = info.applicationInfo.labelRes
                    AppComponentHolder.baseAppComponent.application().resources.getString(labelRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                })
            val text = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(), 190, builder)
            setText(
                text
            )
        }
        //余额是否达到提现额度，按钮文案不同
        if (balance >= maxAmount) {
            binding.btnConfirm.setText(
                oOo00Oo.o0OoOO(byteArrayOf(), 132)
            )
        } else {
            binding.btnConfirm.setText(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 166)
            )
        }
        //确认按钮
        binding.btnConfirm.applyAnim(this)
        binding.btnConfirm.setOnClickListener(WithdrawConfirmClickListener(this))
        binding.closeView.setOnClickListener(WithdrawCashClickListener(this))
        binding.progressView.mMoney = balance
        // The progress view receives the exact float balance but the truncated integer maximum.
        binding.progressView.mMax = maxAmount.toInt()

    }


    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
