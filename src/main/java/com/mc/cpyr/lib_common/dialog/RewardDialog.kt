/*
 * The base prize dialog. The amount travels in the arguments under KEY_AMOUNT, the title comes
 * from titleRes so subclasses only swap it, and confirming adds the coins and closes with code 0
 * for DialogHelper.show's block.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.data.user.UserInfoManager

/** A game's prize: shows the coins won; taking them adds them to the user's coins. */
open class RewardDialog : DialogFragment() {

    protected open val titleRes: Int
        get() = R.string.libcommon_reward_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.libcommon_dialog_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments set by withAmount this throws; with no amount stored it reads 0.
        val amount = requireArguments().getFloat(KEY_AMOUNT)
        view.findViewById<TextView>(R.id.reward_title).setText(titleRes)
        view.findViewById<TextView>(R.id.reward_amount).text = getString(R.string.libcommon_reward_amount, amount.toInt())
        view.findViewById<View>(R.id.reward_confirm).setOnClickListener {
            // Truncated like the shown amount, so 12.7 adds 12 coins.
            UserInfoManager.getInstance().addGold(amount.toInt().toFloat())
            // setResult also dismisses the dialog after sending the code.
            DialogHelper.setResult(this, 0)
        }
    }

    companion object {
        const val KEY_AMOUNT = "amount"

        @JvmStatic
        fun newInstance(amount: Float): RewardDialog = withAmount(RewardDialog(), amount)

        /**
         * Generic so each subclass's newInstance gets its own type back; it replaces any arguments
         * the dialog already had.
         */
        fun <T : DialogFragment> withAmount(dialog: T, amount: Float): T =
            dialog.apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }
}
