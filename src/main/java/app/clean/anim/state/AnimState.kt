package app.clean.anim.state

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.R

/**
 * The cleanup home header's pointer: [shake] puts a tapping finger into [parent] over [target] (offset by dx/dy px
 * from the target's right and bottom edges, [size] px square) and returns it; [cancel] stops it and takes it away.
 */
class AnimState {

    fun shake(parent: View, target: View, dx: Int, dy: Int, size: Float): View? {
        val group = parent as? ViewGroup ?: return null
        val finger = ImageView(parent.context)
        finger.setImageResource(R.drawable.guide_finger_placeholder)
        group.addView(finger, ViewGroup.LayoutParams(size.toInt(), size.toInt()))
        val at = IntArray(2)
        val base = IntArray(2)
        target.getLocationInWindow(at)
        group.getLocationInWindow(base)
        finger.x = (at[0] - base[0] + target.width + dx).toFloat()
        finger.y = (at[1] - base[1] + target.height - dy).toFloat()
        finger.tag = ObjectAnimator.ofFloat(finger, View.TRANSLATION_Y, finger.y, finger.y + dy).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
        return finger
    }

    /** [shake] under the name the one-key clean landing calls it by. */
    fun show(parent: View, target: View, dx: Int, dy: Int, size: Float): View? = shake(parent, target, dx, dy, size)

    /** [cancel] under the name the one-key clean landing calls it by. */
    fun dismiss(view: View?) = cancel(view)

    fun cancel(view: View?) {
        view ?: return
        (view.tag as? Animator)?.cancel()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
