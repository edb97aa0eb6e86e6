package app.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Fades a view out and in again, over [duration] each way, until [animator] is cancelled. */
class AnimHolder {
    var duration = 1000L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
            duration = this@AnimHolder.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }
}
