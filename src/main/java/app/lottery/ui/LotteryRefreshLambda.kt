/*
 * Ignores the Int it receives; each call shows the fragment's reward popup and then starts the
 * spin.
 */
package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshLambda(val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.showRewardPopup()
        fragment.startSpin()
    }
}
