/*
 * Handles taps on a small red-packet button in the prize list. Each tap logs a per-position event
 * and marks that prize unclaimable in both the fragment's list and the view model's award config.
 * It then shows the prize dialog and refreshes. The same position indexes both lists, so they have
 * to share one order.
 */
package app.lottery.ui

import android.view.View
import app.award.callback.impl.AwardCallbackImpl
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RedPacketClickListener(private val fragment: LotteryFragment) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // Clicks on any other child view are ignored.
        if (view.id == R.id.lottery_small_red_packet_btn) {
            when (position) {
                // Only positions 0 to 2 log an event; any other position skips logging but still
                // runs the steps below.
                0 -> EventDispatcher.logMessage(
                    ByteStringDecoder.decode(
                        ByteArray(0), 210
                    )
                )
                1 -> EventDispatcher.logMessage(
                    StringDecoder.decode(
                        ByteArray(0), 214
                    )
                )
                2 -> EventDispatcher.logMessage(
                        StringDecoder.decode(
                                ByteArray(0), 36
                        )
                )
            }

            // The flag is cleared before notifyItemChanged so that the rebound row shows the new
            // state.
            fragment.prizeList[position].claimable = false
            adapter.notifyItemChanged(position)

            fragment.showDialog(
                fragment.prizeList[position].type,
                AwardCallbackImpl.instance.callback()
            )
            fragment.lotteryViewModel.adConfig.lotteryConfig?.awards?.get(position)?.claimable = false
            fragment.lotteryViewModel.refresh()
        }
    }
}
