package com.mc.cpyr.lib_common.dialog

import com.mc.cpyr.lib_common.R

/** The prize taken at once instead of spinning on for it. */
class KeepLotteryRewardDialog : RewardDialog() {
    override val titleRes: Int
        get() = R.string.libcommon_keep_reward_title

    companion object {
        @JvmStatic
        fun newInstance(amount: Float): KeepLotteryRewardDialog = withAmount(KeepLotteryRewardDialog(), amount)
    }
}
