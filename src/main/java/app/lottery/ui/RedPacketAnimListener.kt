/*
 * When a flight animation starts, this hides the reward image and, if auto lottery is on, clicks
 * the spin button to begin the next spin; end and progress events do nothing.
 */
package app.lottery.ui

import android.animation.Animator
import android.view.View
import app.anim.overlay.FlyAnimator
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RedPacketAnimListener(private val fragment: LotteryFragment) : FlyAnimator.FlightListener {

    override fun onAnimationStart(animation: Animator?) {
        fragment.binding.rewardImage.visibility = View.INVISIBLE
        if (fragment.isAutoLottery) fragment.binding.spinContainer.spinButton.performClick()
    }

    override fun onAnimationEnd(animation: Animator?) {}
    override fun update(value: Float) {}
}
