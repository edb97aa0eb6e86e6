package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_game.viewmodel.MirorioViewModel

/**
 * The scratch card's award found under every fourth card ([type]); taking it hands it to the game of the page
 * [owner] ([MirorioViewModel.receiveAward]), which shows the prize.
 */
class GameAwardDialog(private val owner: Fragment, private val type: GameAwardType) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.libcommon_dialog_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.reward_title).setText(R.string.libcommon_game_award_title)
        view.findViewById<View>(R.id.reward_confirm).setOnClickListener {
            dismiss()
            ViewModelProvider(owner.requireActivity()).get(MirorioViewModel::class.java).receiveAward(type)
        }
    }
}
