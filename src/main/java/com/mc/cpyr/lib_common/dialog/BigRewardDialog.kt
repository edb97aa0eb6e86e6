/*
 * A RewardDialog with the big prize title; newInstance stores the amount in the arguments through
 * withAmount.
 */
package com.mc.cpyr.lib_common.dialog

import com.mc.cpyr.lib_common.R

/** The wheel's big prize. */
class BigRewardDialog : RewardDialog() {
    override val titleRes: Int
        get() = R.string.libcommon_big_reward_title

    companion object {
        @JvmStatic
        fun newInstance(amount: Float): BigRewardDialog = withAmount(BigRewardDialog(), amount)
    }
}
