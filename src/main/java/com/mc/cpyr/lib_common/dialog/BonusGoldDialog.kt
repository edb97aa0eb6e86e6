package com.mc.cpyr.lib_common.dialog

import com.mc.cpyr.lib_common.R

/** The scratch card's red packet: a bigger coin prize, taken like [GoldRewardDialog]'s. */
class BonusGoldDialog : GoldRewardDialog() {

    override val rewardTitle: Int
        get() = R.string.libcommon_big_reward_title

    companion object {
        @JvmStatic
        fun newInstance(amount: Float): BonusGoldDialog = RewardDialog.withAmount(BonusGoldDialog(), amount)
    }
}
