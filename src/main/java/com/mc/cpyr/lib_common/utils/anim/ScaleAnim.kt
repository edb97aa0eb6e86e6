/*
 * Builds the animator that BaseAnim.start times and runs, with both axes taking the same values
 * together. With 1, 1.2, 1 the view grows by a fifth and shrinks back.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Scales the view through the values, both ways at once. */
class ScaleAnim(owner: LifecycleOwner, onEnd: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, onEnd) {
    override fun create(view: View, values: FloatArray): Animator = AnimatorSet().apply {
        playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, *values), ObjectAnimator.ofFloat(view, View.SCALE_Y, *values))
    }
}
