/*
 * A RelativeLayout that inflates a data-bound cash progress layout and exposes observable fields
 * for that layout to bind. Setting mMoney stores it, publishes its integer part to mProgress and
 * restarts a one-second decelerating animation from 0 up to that value, with updates handed to
 * ProgressAnimatorListener. Setting mMax rebuilds the sMAX text from the new max minus the current
 * mMoney, and sets mMaxProgress to the max minus 30. Because the mMax setter reads mMoney, set
 * mMoney before mMax. The mode attribute is read once at construction into mMode.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.mc.cpyr.lib_common.R.layout as CsLayoutCardScreenBinding
import com.mc.cpyr.lib_common.R.styleable as Styleable
import app.award.callback.impl.AwardCallbackImpl as AwardCallbackProvider
import app.common.base.lib.databinding.CashProgressBinding
import app.ui.cash.widget.ProgressAnimatorListener
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.XorDecoder

class CashProgressLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet, 0) {
    // 只刷新sMAX和mMaxProgress，传入的值不保存
    var mMax: Int = 100
        set(value) {
            // Int minus Float gives a Float, so value 500 with mMoney 120.5 passes 379.5 to
            // formatAmount.
            val amount = AwardCallbackProvider.callback().formatAmount(value - mMoney)
            val builder = StringBuilder()
            BuilderFinisher.appendDecoded(byteArrayOf(), 140, builder, amount)
            sMAX.set(builder.append(XorDecoder.decode(byteArrayOf(), 183)).toString())
            // Value 100 gives 70, and any value under 30 gives a negative progress.
            mMaxProgress.set(value - 30)
        }

    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    var mMoney: Float = 0F
        set(value) {
            field = value
            // toInt truncates toward zero, so a mMoney of 12.9 shows as 12.
            mProgress.set(value.toInt())
            val pro = value.toInt()
            (animator)?.end()
            // Zero or negative amounts start no animation, and mProgress keeps the value set just
            // above.
            if (pro > 0) {
                animator = ValueAnimator.ofInt(0, pro).apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(ProgressAnimatorListener(this@CashProgressLayout))
                }
                animator?.start()
            }
        }
    var mMode = ObservableField<Int>(0)
    var animator: ValueAnimator? = null
    lateinit var binding: CashProgressBinding

    init {
        //加载新布局
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), CsLayoutCardScreenBinding.libcommon_layout_cash_progress, this, true
        )
        //将控件对象传给bind
        binding.setBindView(this)
        // Kept nullable so that finally recycles the TypedArray only when it was obtained.
        var a: TypedArray? = null
        try {
            a = context.obtainStyledAttributes(attributeSet, Styleable.CashProgressLayout)
            // If reading attributes throws, the stack trace is printed and mMode stays 0.
            mMode.set(a.getInt(Styleable.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a?.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
