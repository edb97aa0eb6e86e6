/*
 * A ConstraintLayout with a close-time text and a close icon that starts disabled and, during
 * construction, starts a CloseCountDownTimer lasting count_down_time seconds with one-second
 * ticks. Because the timer starts in init, counting begins as soon as the view is inflated, not
 * when it is attached or shown.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.mc.cpyr.lib_common.R.id as ActionHandler
import com.mc.cpyr.lib_common.R.layout as CsLayoutCardScreenBinding
import com.mc.cpyr.lib_common.R.styleable as Styleable
import app.ui.cash.widget.CloseCountDownTimer
import app.lib.core.base.log.factory.LoggerFactory as LogFactory
import app.crypto.xor.XorDecoder

class CountDownCloseView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    /**
     * Defaults to 3 seconds and is overwritten from the count_down_time attribute in init.
     */
    var countDownTime: Int = 3
    lateinit var closeTimeTextView: AppCompatTextView
    lateinit var closeImageView: AppCompatImageView
    var countDownTimer: CountDownTimer? = null

    init {
        val rootView = View.inflate(context, CsLayoutCardScreenBinding.libcommmon_view_count_down_close, this)
        closeTimeTextView = rootView.findViewById(ActionHandler.withdrawViewCloseTimeTv)
        closeImageView = rootView.findViewById(ActionHandler.withdrawViewCloseIv)

        val a = context.obtainStyledAttributes(attributeSet, Styleable.CountDownCloseView)
        countDownTime = a.getInteger(Styleable.CountDownCloseView_count_down_time, 3)
        a.recycle()

        // Set before the timer starts, so the view is disabled from the first tick.
        isEnabled = false
        // A count_down_time of 5 gives a 5000 ms total with 1000 ms intervals.
        countDownTimer = CloseCountDownTimer(this, countDownTime * 1000L, 1000L)
        countDownTimer?.start()
    }

    /**
     * Looks up a logger on every access instead of caching one.
     */
    val logger: LogFactory.Logger
        get() = LogFactory.getLogger(XorDecoder.decode(byteArrayOf(), 170))

}
