/*
 * Shows a reward dialog that displays an award amount, logs analytics events and offers an ad that
 * raises the shown amount by a multiplier. Arguments give the base amount and a stage: stage 1 is
 * the offer, stage 2 is the state after the ad outcome with ordinal 5. The fields `stage`,
 * `rewardAmount` and `rewardMultiplier` are shared by the click handlers, `setTitleState` and
 * `refreshRewardView`, so `stage` must be updated before those views are refreshed. Both close
 * paths set result code -3 and dismiss.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import app.lifecycle2.EventDispatcher
import app.analytics.event.report.config.BuildFlags
import app.common.module.core.R
import app.ad.view3.AdLoader
import app.award.callback.impl.AwardCallbackImpl
import app.award.dialog.BaseBindingDialogFragment
import app.common.module.core.databinding.AwardDialogBinding
import app.anim.overlay.LottieConfig
import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import app.crypto.xor.StringDecoder
import com.strings.format.message.BuilderFinisher
import text.cipher.StringCipher
import tools.ui.display.ext.dp2px

/**
 * Registers the dialog with ARouter under this path so it can be opened by path rather than by
 * class.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<AwardDialogBinding>() {

    companion object {
        /**
         * Runs once, when the companion is first initialized, before any instance code.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 125)
            StringDecoder.decode(byteArrayOf(), 169)
            StringCipher.decode(byteArrayOf(), 175)
        }
    }


    // 设置标题
    private fun setTitleState(isGet: Boolean) {
        // When `isGet` is true, a fixed title is set and the compound drawables are cleared.
        // Otherwise the title is passed through `BuilderFinisher` unless `BuildFlags.isTest()` is
        // true.
        binding.titleTextView.run {
            if (isGet) {
                binding.titleTextView.text = StringCipher.decode(byteArrayOf(), 229)
                binding.titleTextView.setCompoundDrawables(null, null, null, null)
            } else {
                var title = StringCipher.decode(byteArrayOf(), 11)
                if (!BuildFlags.isTest()) {
                    title = BuilderFinisher.finish(byteArrayOf(), 47, StringBuilder(), title)
                }
                text = title
            }
        }
    }

    // 本次奖励金额
    private var rewardAmount = 0f

    // 当前阶段
    private var stage = 1

    // 提现的几倍
    private var rewardMultiplier = 1

    /**
     * `attachToParent` is false because the fragment attaches the returned root view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Created on first use, which is the first layout pass of `contentLayout`.
     */
    private val awardState by lazy { LottieConfig() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, `rewardAmount` keeps 0f and `stage` keeps 1.
        arguments?.run {
            rewardAmount = getFloat(StringDecoder.decode(byteArrayOf(), 109), rewardAmount)
            stage = getInt(StringCipher.decode(byteArrayOf(), 169), 1)
        }
        if (1 == stage) {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 34))
        } else {
            // Events are chosen by the enum's ordinal, so reordering that enum's constants changes
            // which event is logged. Ordinals other than 3, 4, 5 and 9 log nothing.
            SourceController.requestSource { source ->
                when (source.ordinal) {
                    3 -> {
                        EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 60))
                    }
                    4 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 106))
                    }
                    5 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 106))
                    }
                    9 -> {
                        // XOR-chained inline string
                        val bytes = ByteArray(25)
                        // Walks from the last index down to 1, XORing each byte with the byte
                        // before it, then XORs the first byte with a constant. The result is read
                        // as UTF-8 and logged.
                        for (index in 24 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (55 xor bytes[0].toInt()).toByte()
                        EventDispatcher.logMessage(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
        }

        // Only the multiplier is read and stored here, once. Every later amount call goes through
        // `callback.get()` again.
        val callback = AwardCallbackImpl.Companion
        rewardMultiplier = callback.get().multiplier()

        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the animation show only on the first layout.
                // Without this, every relayout would show it again.
                v.removeOnLayoutChangeListener(this)
                // The horizontal offset is half the close button's width minus `dp2px(40)`. For
                // example, a 300 px wide button with `dp2px(40)` returning 120 gives an offset of
                // 30.
                awardState.show(binding.contentLayout, binding.closeButton,
                    binding.closeButton.width / 2 - requireActivity().dp2px(40), requireActivity().dp2px(10))
            }

        })

        // This close path logs and dismisses in any stage. In stage 1 the event does not depend on
        // the source.
        binding.countDownCloseView.setOnClickListener {
            // 统计
            SourceController.requestSource {
                if (1 == stage) {
                    EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 112))
                } else {
                    when (it.ordinal) {
                        3 -> {
                            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 204))
                        }
                        4 -> {
                            EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 235))
                        }
                        5 -> {
                            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 126))
                        }
                        9 -> {
                            // XOR-chained inline string
                            val bytes = ByteArray(26)
                            // Same backward XOR pass, over 26 bytes with a different first-byte
                            // constant.
                            for (index in 25 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (107 xor bytes[0].toInt()).toByte()
                            EventDispatcher.logMessage(String(bytes, Charsets.UTF_8))
                        }
                        else -> {}
                    }
                }
            }

            // Uses the same result code as the stage-2 close button, so the caller cannot tell the
            // two close paths apart.
            setResultCode(-3)
            // `dismissAllowingStateLoss` does not throw if the host state has already been saved.
            dismissAllowingStateLoss()
        }

        // True only when the dialog was opened with stage 2, so it then starts with the
        // received-state title.
        val isRecovered = 2 == stage

        callback.get().format(rewardAmount * 2)
        setTitleState(isRecovered)
        refreshRewardView(false)
        // `reset()` runs before `currentAmount()` is read, so the status shows the value read
        // after the reset.
        val newBalance = callback.get().run {
            reset()
            format(currentAmount())
        }
        setStatusText(newBalance)

        binding.closeButton.setOnClickListener {
            // In stage 2 this button only logs and closes. In stage 1 it requests an ad, and once
            // ordinal 5 sets `stage` to 2, the next press takes this branch.
            if (2 == stage) {
                SourceController.requestSource {
                    when (it.ordinal) {
                        3 -> {
                            EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 86))
                        }
                        4 -> {
                            EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 86))
                        }
                        5 -> {
                            EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 43))
                        }
                        9 -> {
                            // XOR-chained inline string
                            val bytes = ByteArray(36)
                            // Same backward XOR pass, over 36 bytes with its own first-byte
                            // constant.
                            for (index in 35 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (56 xor bytes[0].toInt()).toByte()
                            EventDispatcher.logMessage(String(bytes, Charsets.UTF_8))
                        }
                        else -> {}
                    }
                }

                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            // ad
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 163))
            AdLoader.requestAd(
                StringCipher.decode(byteArrayOf(), 239),
                childFragmentManager
            ) {
                // Ordinal 5 switches the dialog to stage 2 and stores the multiplied amount.
                // Ordinal 7 shows an error toast, and any other ordinal does nothing.
                when (it.ordinal) {
                    5 -> {
                        // `stage` is set before the refresh calls because `refreshRewardView`
                        // reads it to hide the label and pick the second text prefix.
                        stage = 2
                        setTitleState(true)
                        // For example, `rewardAmount` 0.5 and a multiplier of 3 give 1.5, which is
                        // passed to `setAmount`.
                        val totalReward = rewardAmount * rewardMultiplier
                        refreshRewardView(true)
                        callback.get().setAmount(totalReward)
                        val newBalance2 = callback.get().run {
                            reset()
                            format(currentAmount())
                        }
                        setStatusText(newBalance2)
                    }
                    7 -> {
                        ToastHelper.showToast(
                            ToastHelper, getString(R.string.get_award_err),
                            binding.closeButton, true, Toast.LENGTH_SHORT
                        )
                    }
                    else -> {}
                }
            }
        }

        // Loads an ad into `adContainer`, scoped to this fragment. Its callback does nothing.
        AdLoader.showAd(StringCipher.decode(byteArrayOf(), 220), binding.adContainer, this) {
        }
    }

    /**
     * The countdown timer is cancelled and cleared before the view is torn down so it stops
     * ticking once the view is gone.
     */
    override fun onDestroyView() {
        binding.countDownCloseView.run {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroyView()
    }

    // 奖励金额
    private fun refreshRewardView(isRecovered: Boolean) {
        // With `rewardAmount` 0.5 and a multiplier of 3: stage 1 formats 1.5 and stage 2 formats
        // 0.5. When `isRecovered` is true, 1.5 is formatted whatever the stage.
        var amount = AwardCallbackImpl.get().format(
            if (1 == stage) {
                rewardAmount * rewardMultiplier
            } else {
                rewardAmount
            }
        )
        if (isRecovered) {
            amount = AwardCallbackImpl.get().format(rewardAmount * rewardMultiplier)
        }

        // The label is shown only in stage 1.
        binding.rewardLabel.visibility = if (1 == stage) View.VISIBLE else View.GONE
        // Appends the raw float through `toString`, so 0.5 shows as "0.5", unformatted.
        binding.rewardLabel.text = StringCipher.decode(byteArrayOf(), 172) + rewardAmount + ""

        val amountText =
            if (1 == stage) {
                "${StringDecoder.decode(byteArrayOf(), 198)}${amount}元"
            } else {
                "${StringDecoder.decode(byteArrayOf(), 117)}${amount}元"
            }
        // `Color.parseColor` throws `IllegalArgumentException` if the decoded text is not a valid
        // color.
        val amountColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 73))
        val amountSpannable = SpannableString(amountText).apply {
            // Spans are skipped when the parsed color is 0 or the amount text is not found.
            if (0 != amountColor) {
                // Uses the first occurrence of the formatted amount, so the spans cover only that
                // occurrence.
                val start = amountText.indexOf(amount)
                if (start >= 0) {
                    // The `true` argument makes 39 a size in dp rather than pixels.
                    setSpan(AbsoluteSizeSpan(39, true), start, start + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(amountColor), start, start + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        binding.amountTextView.text = amountSpannable
    }

    // 当前金额
    private fun setStatusText(text: String) {
        // Shows the formatted balance after a decoded prefix.
        binding.statusTextView.text = StringCipher.decode(byteArrayOf(), 156) + text + ""
    }
}
