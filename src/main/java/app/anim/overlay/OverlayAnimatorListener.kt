/*
 * Lifecycle listener for an overlay animation. Start goes to one optional callback. On end, the
 * image view is removed from its container before a second optional callback is told; cancel and
 * repeat do nothing.
 */
package app.anim.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class OverlayAnimatorListener(@JvmField val container: ViewGroup, @JvmField val imageView: ImageView, @JvmField val endCallback: FlyAnimator.FlightListener?, @JvmField val animator: ValueAnimator, @JvmField val startCallback: FlyAnimator.FlightListener?) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        container.removeView(imageView)
        // Hands on the stored animator field rather than the animation argument it was called
        // with.
        endCallback?.onAnimationEnd(animator)
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
