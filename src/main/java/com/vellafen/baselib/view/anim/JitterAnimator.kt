package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * 抖动动画：View 左右来回摆动，循环播放
 */
class JitterAnimator(lifecycle: Lifecycle, view: View) : BaseAnimator(lifecycle, view) {

    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
        }
}
