/*
 * Shows how many extra scratch cards were granted. newInstance stores the count in the fragment's
 * arguments, and onViewCreated reads it back, fills the title and amount, and closes the dialog
 * from the confirm button. Because the count lives in the arguments, it is still there after the
 * dialog is recreated.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.dialog.BaseDialogFragment
import com.mc.cpyr.lib_common.R

/** The scratch card's gift bag: tells how many more cards the user got (the game has added them). */
class TimesRewardDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.libcommon_dialog_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was built without newInstance, and a missing key
        // reads as 0.
        val times = requireArguments().getInt(KEY_TIMES)
        view.findViewById<TextView>(R.id.reward_title).setText(R.string.libcommon_times_reward_title)
        view.findViewById<TextView>(R.id.reward_amount).text = getString(R.string.libcommon_times_reward_amount, times)
        view.findViewById<View>(R.id.reward_confirm).setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_TIMES = "times"

        @JvmStatic
        fun newInstance(times: Int): TimesRewardDialog =
            TimesRewardDialog().apply { arguments = Bundle().apply { putInt(KEY_TIMES, times) } }
    }
}
