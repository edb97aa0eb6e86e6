package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Turns the view from the first angle to the last, slowing down at the end. */
class RotationAnim(owner: LifecycleOwner, onEnd: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, onEnd) {
    override fun create(view: View, values: FloatArray): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, *values).apply { interpolator = DecelerateInterpolator() }
}
