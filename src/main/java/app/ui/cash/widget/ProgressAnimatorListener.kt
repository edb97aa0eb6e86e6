/*
 * Animator update listener that moves the progress label of a CashProgressLayout along two chained
 * progress bars. Each animated integer is stored in mProgress and turned into a pixel distance:
 * across the first bar for values up to 30, and across the whole first bar plus part of the second
 * beyond that. That distance sets the label's start margin.
 */
package app.ui.cash.widget

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorListener(val layout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        layout.mProgress.set(value)
        //设置动画的距离，百分比
        val reviceCach = IntArray(2)
        layout.binding.firstProgressBar.getLocationInWindow(reviceCach)

        // Example: a first bar 300 wide with max 30 at value 10 gives 300/30*10 = 100. Value 40
        // with a second bar 200 wide and max 70 gives 300 + (200/70*10).toInt() = 328.
        val progressDistance = if (value <= 30) {
            (layout.binding.firstProgressBar.width / layout.binding.firstProgressBar.max.toFloat() * value).toInt()
        } else {
            layout.binding.firstProgressBar.width + (layout.binding.secondProgressBar.width / layout
            .binding.secondProgressBar.max.toFloat() * (value - 30)).toInt()
        }
        // Subtracting half the label width centers the label on the computed point.
        val trueX = reviceCach[0] + progressDistance - layout.binding.progressText.width / 2
        //刷新位置
        val layoutParams = layout.binding.progressText.getLayoutParams()
        // The margin is only changed for ConstraintLayout params; with other params the label does
        // not move.
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart = trueX
            layout.binding.progressText.setLayoutParams(layoutParams)
        }
    }
}
