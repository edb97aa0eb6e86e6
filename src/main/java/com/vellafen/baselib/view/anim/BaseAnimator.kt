package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * An endless animation of a view that lasts no longer than a lifecycle: [start] runs it, [stop] (also [dismiss],
 * [stopAnim]) ends it, and so does the lifecycle's end. Subclasses make the animator.
 */
abstract class BaseAnimator(private val lifecycle: Lifecycle, protected val view: View) : DefaultLifecycleObserver {
    /** The animation, made when first asked for (the cleanup home header asks whether it runs). */
    val animator: Animator by lazy { createAnimator() }

    protected abstract fun createAnimator(): Animator

    fun start() {
        stop()
        animator.start()
        lifecycle.addObserver(this)
    }

    fun stop() {
        animator.cancel()
        lifecycle.removeObserver(this)
    }

    fun dismiss() = stop()

    fun stopAnim() = stop()

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }
}
