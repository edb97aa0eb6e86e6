package app.cleanup.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [action] when the animation ends: the app manager's search box, once it has grown or shrunk. */
class FunctionAnimatorListener(private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
