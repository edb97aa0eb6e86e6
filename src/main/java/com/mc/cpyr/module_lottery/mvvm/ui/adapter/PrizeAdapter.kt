package com.mc.cpyr.module_lottery.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo

/** The spin-count prizes under the wheel: spins made of those needed, and whether it is reached. */
class PrizeAdapter(list: List<LotteryInfo.PrizeItem>) :
    BaseQuickAdapter<LotteryInfo.PrizeItem, BaseViewHolder>(R.layout.lottery_item_prize, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.PrizeItem) {
        holder.setText(R.id.prize_progress, "${item.progress}/${item.target}")
        holder.setText(R.id.prize_state, if (item.isFinished) R.string.lottery_prize_reached else R.string.lottery_prize_open)
    }
}
