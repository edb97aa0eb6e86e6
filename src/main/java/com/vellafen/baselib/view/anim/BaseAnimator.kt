package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 绑定生命周期的 View 动画基类
 * 生命周期销毁时结束动画
 */
abstract class BaseAnimator(private val lifecycle: Lifecycle, protected val view: View) : LifecycleEventObserver {

    /**
     * 子类创建的动画
     */
    val animator: Animator by lazy { createAnimator() }

    init {
        lifecycle.addObserver(this)
    }

    protected abstract fun createAnimator(): Animator

    fun start() {
        animator.start()
    }

    fun stop() {
        animator.cancel()
    }

    fun stopAnim() {
        stop()
    }

    /**
     * 结束动画并不再跟随生命周期
     */
    fun dismiss() {
        stop()
        lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }
}
