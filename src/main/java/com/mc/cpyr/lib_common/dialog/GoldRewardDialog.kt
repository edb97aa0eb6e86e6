/*
 * Reads the amount that withAmount stored under RewardDialog.KEY_AMOUNT, shows it under a title
 * that subclasses may change, and adds the whole coins on confirm. It only dismisses, so no result
 * code reaches a DialogHelper.show block.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.dialog.BaseDialogFragment
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.data.user.UserInfoManager

/** The scratch card's coin prize: shows the coins won; taking them adds them to the user's coins. */
open class GoldRewardDialog : BaseDialogFragment() {

    protected open val rewardTitle: Int
        get() = R.string.libcommon_reward_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.libcommon_dialog_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amount = requireArguments().getFloat(RewardDialog.KEY_AMOUNT)
        view.findViewById<TextView>(R.id.reward_title).setText(rewardTitle)
        // The amount is truncated for display and for the award: 35.9 shows and adds 35.
        view.findViewById<TextView>(R.id.reward_amount).text = getString(R.string.libcommon_reward_amount, amount.toInt())
        view.findViewById<View>(R.id.reward_confirm).setOnClickListener {
            UserInfoManager.getInstance().addGold(amount.toInt().toFloat())
            // Plain dismiss: the dialog closes without a fragment result.
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(amount: Float): GoldRewardDialog = RewardDialog.withAmount(GoldRewardDialog(), amount)
    }
}
