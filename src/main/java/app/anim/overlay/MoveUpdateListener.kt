/*
 * Update callback that reports each animated fraction to an optional listener and moves an image
 * view along a straight line between two bounds.
 */
package app.anim.overlay

import android.animation.ValueAnimator
import android.widget.ImageView

class MoveUpdateListener(@JvmField val progressCallback: FlyAnimator.FlightListener?, @JvmField val imageView: ImageView, @JvmField val startPoint: FlyAnimator.Bounds, @JvmField val endPoint: FlyAnimator.Bounds) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, so this needs a float animator; fraction 0.5 from x 0 to
        // x 200 puts the view at 100.
        val fraction = animation.animatedValue as Float
        progressCallback?.update(fraction)
        // Move the view linearly from the start point to the end point
        imageView.x = (endPoint.x - startPoint.x) * fraction + startPoint.x
        imageView.y = (endPoint.y - startPoint.y) * fraction + startPoint.y
    }
}
