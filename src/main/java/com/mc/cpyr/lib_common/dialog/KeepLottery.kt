/*
 * Asks whether to take the prize now or spin on. Either choice closes the dialog through
 * DialogHelper.setResult, so the page's DialogHelper.show block gets TAKE_NOW or the spin count.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.lib_common.R

/**
 * The wheel's rarest prize: take it now (the dialog closes with [TAKE_NOW]) or spin on the given number of times
 * (it closes with that number).
 */
class KeepLottery : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.libcommon_dialog_keep_lottery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws unless the dialog was made by newInstance, which stores the
        // count.
        val times = requireArguments().getInt(KEY_TIMES)
        view.findViewById<TextView>(R.id.keep_lottery_message).text = getString(R.string.libcommon_keep_lottery_message, times)
        // The block gets -1, which it reads as taking the prize now.
        view.findViewById<View>(R.id.keep_lottery_take).setOnClickListener { DialogHelper.setResult(this, TAKE_NOW) }
        // Closes with the count itself: made with 3, the block gets 3.
        view.findViewById<View>(R.id.keep_lottery_spin).setOnClickListener { DialogHelper.setResult(this, times) }
    }

    companion object {
        const val TAKE_NOW = -1
        private const val KEY_TIMES = "times"

        @JvmStatic
        fun newInstance(times: Int): KeepLottery =
            KeepLottery().apply { arguments = Bundle().apply { putInt(KEY_TIMES, times) } }
    }
}
