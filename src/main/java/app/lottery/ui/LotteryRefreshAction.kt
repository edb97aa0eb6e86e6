/*
 * A function object that, on each call, shows the reward popup for the held fragment and then
 * starts the spin.
 */
package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction(@JvmField val refreshLambda: LotteryRefreshLambda):(Int)->Unit{
    override fun invoke(confNum: Int) {
        LotteryFragment.showRewardPopup(refreshLambda.fragment)
        LotteryFragment.startSpin(refreshLambda.fragment)
    }
}
