/*
 * Builds a lifecycle-bound animator for a view and starts it with a duration and start/end values.
 * It picks the driver class from the ordinal of a fixed AnimType and passes a no-op event
 * callback.
 */
package StringPool

import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.animation.property.AnimType
import app.animation.property.AnimatorSetController
import app.animation.property.LifecycleAnimator
import app.animation.property.ObjectAnimatorDriver
import app.animation.property.PropertyAnimator
import app.animation.property.ValueAnimatorDriver
import kotlin.NoWhenBranchMatchedException

fun applyAnim(
    view: View, owner: LifecycleOwner, start: Float = 1f,
    end: Float = 1.1f, duration: Long = 1000L
) {
    val type = AnimType.ZOOM
    val blockData = ViewAnimatorCallback

    // Branches follow the declaration order of AnimType
    val animator: LifecycleAnimator = when (type.ordinal) {
        // Only the ordinal of ZOOM decides which driver is built, and any ordinal above 3 throws.
        0 -> AnimatorSetController(owner, blockData)
        1 -> ObjectAnimatorDriver(owner, blockData)
        2 -> ValueAnimatorDriver(owner, blockData)
        3 -> PropertyAnimator(owner, blockData)
        else -> throw NoWhenBranchMatchedException()
    }

    // start is passed again after end as the final value argument.
    animator.animate(view, duration, start, end, start)
}
