package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle

/** Turns the view from [begin] to [end] degrees in [duration] ms, at an even pace, over and over. */
class RotationAnimator(
    lifecycle: Lifecycle,
    view: View,
    private val duration: Long,
    private val begin: Float,
    private val end: Float,
) : BaseAnimator(lifecycle, view) {
    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, begin, end).also {
            it.duration = duration
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
        }
}
