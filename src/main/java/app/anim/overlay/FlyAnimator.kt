/*
 * Animates copies of a source view flying across a container to a target view. startFlight
 * measures both views in window coordinates, turns them into container-relative Bounds, and adds
 * an ImageView copy at the source position. It then hands the copy and both Bounds to a
 * FlyObserverLambda driven by a ValueAnimatorDriver over the range 0 to 1. interpolateViews maps a
 * progress value to position and size.
 */
package app.anim.overlay

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.common.utils.anim.lifecycle.ext.AnimUtils
import app.crypto.xor.StringDecoder
import app.animation.property.ValueAnimatorDriver
import text.cipher.StringCipher

object FlyAnimator {

    /**
     * A rectangle in pixels, with x and y measured from the container's top-left corner.
     */
    data class Bounds(
        var x: Int,
        var y: Int,
        var width: Int,
        var height: Int
    )

    interface FlightListener {
        fun update(progress: Float)
        fun onAnimationStart(animator: Animator?)
        fun onAnimationEnd(animator: Animator?)
    }

    /**
     * Lets a source view supply its own Drawable for the copy; this case is checked before
     * ImageView, so a view implementing both uses getDrawable2.
     */
    fun interface DrawableProvider {
        fun getDrawable2(): Drawable
    }

    /**
     * Starts a fly animation from [sourceView] to [targetView].
     * Each of the [count] copies starts 200 ms after the previous one; only the first reports to [listener].
     *
     * @param container The root container the flying copies are added to.
     * @param sourceView The view where the item is currently located.
     * @param targetView The view where the item will land.
     */
    fun startFlight(
        container: ViewGroup?,
        sourceView: View?,
        targetView: View?,
        count: Int,
        listener: FlightListener
    ) {
        // A count of zero or less logs a warning and returns before any view is touched or added.
        if (count <= 0) {
            Log.w(StringCipher.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 72) + count)
            return
        }
        for (i in 0 until count) {
            // Copy 0 gets the listener and the rest get null, so callbacks arrive once per flight.
            val listenerToUse = if (i == 0) listener else null
            // Staggered starts: with count 3 the copies start at 0, 200 and 400 ms.
            val delay = i * 200L
            if (container == null || sourceView == null || targetView == null) {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), 89),
                    StringDecoder.decode(byteArrayOf(), 96) + container +
                        StringCipher.decode(byteArrayOf(), 222) + sourceView +
                        StringDecoder.decode(byteArrayOf(), 156) + targetView
                )
                continue
            }

            if (delay < 0) {
                Log.w(StringCipher.decode(byteArrayOf(), 253), StringDecoder.decode(byteArrayOf(), 201) + delay)
                continue
            }

            val rootLoc = IntArray(2)
            val sourceLoc = IntArray(2)
            val targetLoc = IntArray(2)

            // All three positions are read in the same window space, and subtracting rootLoc makes
            // them relative to the container. For example, a source at (300, 500) in a container
            // at (0, 100) gives Bounds x 300, y 400.
            container.getLocationInWindow(rootLoc)
            sourceView.getLocationInWindow(sourceLoc)
            targetView.getLocationInWindow(targetLoc)

            val sourceBounds = Bounds(
                sourceLoc[0] - rootLoc[0],
                sourceLoc[1] - rootLoc[1],
                sourceView.width,
                sourceView.height
            )

            val targetBounds = Bounds(
                targetLoc[0] - rootLoc[0],
                targetLoc[1] - rootLoc[1],
                targetView.width,
                targetView.height
            )

            // The copy starts with the source's size and position, and its LayoutParams object is
            // what interpolateViews later resizes.
            val flyImage = ImageView(container.context).apply {
                when (sourceView) {
                    is DrawableProvider -> {
                        setImageDrawable(sourceView.getDrawable2())
                    }

                    is ImageView -> {
                        setImageDrawable(sourceView.drawable)
                    }

                    else -> {
                        // Other views give only their background, so content they draw themselves
                        // is not copied.
                        background = sourceView.background
                    }
                }
                x = sourceBounds.x.toFloat()
                y = sourceBounds.y.toFloat()
                container.addView(
                    this,
                    ViewGroup.LayoutParams(sourceBounds.width, sourceBounds.height)
                )
            }

            // A null result skips the animator for this copy.
            val callComponent =
                AnimUtils.create(sourceView.context, null, 1) ?: continue
            val observerLambda =
                FlyObserverLambda(
                    callComponent,
                    listenerToUse,
                    flyImage,
                    sourceBounds,
                    targetBounds,
                    container,
                    delay
                )

            // Runs 0 to 1 over 800 ms with ease-in-out, starting after this copy's delay.
            val animDriver = ValueAnimatorDriver(callComponent, observerLambda)
            animDriver.startAnimation(
                delay, 800L,
                AccelerateDecelerateInterpolator(), 0F, 1F
            )
        }
    }

    /**
     * Places [flyImage] between [sourceBounds] and [targetBounds] at progress [value].
     */
    fun interpolateViews(
        flyImage: View,
        sourceBounds: Bounds,
        targetBounds: Bounds,
        value: Float
    ) {
        // Linear per field: source x 100, target x 300 and value 0.25 give 100 + 200 × 0.25 = 150.
        val tx = targetBounds.x
        val sx = sourceBounds.x
        val ty = targetBounds.y
        val sy = sourceBounds.y
        val tw = targetBounds.width
        val sw = sourceBounds.width
        val th = targetBounds.height
        val sh = sourceBounds.height
        flyImage.x = sx + (tx - sx) * value
        flyImage.y = sy + (ty - sy) * value
        // Sizes are truncated to Int, and reassigning layoutParams is what makes the view lay out
        // with the new size.
        val layoutParams = flyImage.layoutParams
        layoutParams.width = (sw + (tw - sw) * value).toInt()
        layoutParams.height = (sh + (th - sh) * value).toInt()
        flyImage.layoutParams = layoutParams
    }
}
