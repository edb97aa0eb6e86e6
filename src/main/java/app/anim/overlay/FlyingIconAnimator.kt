/*
 * Animates a given number of icons flying from one view to another inside a shared parent layout.
 * For each icon it works out the start and end views' positions relative to the parent, adds a new
 * image view over the start view and runs its own 800 ms animation toward the end view. Icons
 * start 200 ms apart, so they leave one after another rather than all at once. A count of zero or
 * less, or any missing view, only logs a warning and adds nothing.
 */
package app.anim.overlay

import app.crypto.text.TextDecoder
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.R
import app.crypto.xor.StringDecoder

object FlyingIconAnimator {
    init {
        StringDecoder.decode(byteArrayOf(), 163)
    }

    fun flyIcons(parent: ViewGroup?, start: View?, end: View?, numberOfIcons: Int, listener: FlyAnimator.FlightListener?) {
        // A count of zero or less returns before the loop, so no view is added and no animator is
        // created.
        if (numberOfIcons <= 0) {
            Log.w(TextDecoder.decode(byteArrayOf(), 225), TextDecoder.decode(byteArrayOf(), 40) + numberOfIcons)
            return
        }

        // Create and animate each icon
        for (i in 0 until numberOfIcons) {
            // Each icon waits 200 ms longer than the one before it; for three icons the delays are
            // 0, 200 and 400 ms.
            val delay = i * 200L // Stagger the start of each icon

            // Validate input parameters
            if (parent == null || start == null || end == null) {
                // Because this check sits inside the loop, missing views log one warning per
                // requested icon and add nothing.
                Log.w(
                     StringDecoder.decode(byteArrayOf(), 17),
                     TextDecoder.decode(byteArrayOf(), 255) + parent + StringDecoder.decode(byteArrayOf(), 187) + start +
                            TextDecoder.decode(byteArrayOf(), 245) + end
                )
                continue
            }
            if (delay < 0) {
                Log.w(StringDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 39) + delay)

                continue
            }

            // Get positions in the window
            val parentLocation = IntArray(2)
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)
            // Window coordinates are turned into offsets inside the parent by subtracting the
            // parent's own position; a start view at (300, 500) in a parent at (0, 100) gives
            // (300, 400).
            parent.getLocationInWindow(parentLocation)
            start.getLocationInWindow(startLocation)
            end.getLocationInWindow(endLocation)

            // Calculate bounds relative to parent
            val startBounds: FlyAnimator.Bounds = FlyAnimator.Bounds(
                startLocation[0] - parentLocation[0],
                startLocation[1] - parentLocation[1],
                start.width,
                start.height
            )

            val endBounds: FlyAnimator.Bounds = FlyAnimator.Bounds(
                endLocation[0] - parentLocation[0],
                endLocation[1] - parentLocation[1],
                end.width,
                end.height
            )

            // Create the flying icon
            val icon = ImageView(parent.context)
            // Every flying icon uses the same drawable, whatever the start view shows.
            icon.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
            // The icon is placed exactly over the start view, and the layout params below give it
            // the start view's width and height.
            icon.x = startBounds.x.toFloat()
            icon.y = startBounds.y.toFloat()

            // Add to parent and animate
            parent.addView(icon, ViewGroup.LayoutParams(startBounds.width,  startBounds.height))

            // The animated value runs from 0 to 1 with ease-in and ease-out. The update listener
            // gets the icon and both bounds, and the end listener gets the parent, the icon and
            // this animator.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(800)
            animator.repeatCount = 0
            animator.setInterpolator(AccelerateDecelerateInterpolator())
            animator.addUpdateListener(MoveUpdateListener(null, icon, startBounds, endBounds))
            animator.addListener(OverlayAnimatorListener(parent, icon,  null, animator,  null))
            // Every animator is started at once inside the loop, and the stagger comes only from
            // this start delay.
            animator.startDelay = delay
            animator.start()
        }
    }
}
