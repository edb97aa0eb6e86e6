package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes the view (a quick left-right tilt), then holds it still for as long, over and over. */
class JitterAnimator(lifecycle: Lifecycle, view: View) : BaseAnimator(lifecycle, view) {
    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -8f, 8f, -8f, 8f, 0f, 0f, 0f, 0f, 0f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
        }
}
