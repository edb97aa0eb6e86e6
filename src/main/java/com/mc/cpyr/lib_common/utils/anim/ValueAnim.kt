package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Counts through the values; a text view shows each whole number on the way. */
class ValueAnim(owner: LifecycleOwner, onEnd: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, onEnd) {
    override fun create(view: View, values: FloatArray): Animator =
        ValueAnimator.ofFloat(*values).apply {
            addUpdateListener { if (view is TextView) view.text = (it.animatedValue as Float).toInt().toString() }
        }
}
