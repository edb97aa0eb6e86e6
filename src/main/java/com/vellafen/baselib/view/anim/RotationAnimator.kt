package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle

/**
 * 旋转动画：View 从 begin 转到 end 角度，匀速循环播放
 */
class RotationAnimator(
    lifecycle: Lifecycle,
    view: View,
    private val duration: Long,
    private val begin: Float,
    private val end: Float
) : BaseAnimator(lifecycle, view) {

    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, begin, end).also {
            it.duration = duration
            it.interpolator = LinearInterpolator()
            it.repeatCount = ValueAnimator.INFINITE
        }
}
