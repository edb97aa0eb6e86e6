package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * An animation of a view through the values handed to [start]. When it ends, [ended] is set to the view; the page
 * that made it observes [ended] in the block it passes in.
 */
abstract class BaseAnim(val owner: LifecycleOwner, onEnd: (MutableLiveData<Any>) -> Unit) {
    val ended = MutableLiveData<Any>()

    init {
        onEnd(ended)
    }

    protected abstract fun create(view: View, values: FloatArray): Animator

    fun start(view: View, duration: Long, vararg values: Float) {
        val animator = create(view, values)
        animator.duration = duration
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended.value = view
            }
        })
        animator.start()
    }
}
