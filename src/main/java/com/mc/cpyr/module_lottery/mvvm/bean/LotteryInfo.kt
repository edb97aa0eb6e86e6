package com.mc.cpyr.module_lottery.mvvm.bean

/** The wheel's day: spins left of [totalCount], the auto-spin switch, and the progress of each spin-count prize. */
class LotteryInfo(
    var remainCount: Int,
    var totalCount: Int,
    var isAutoLottery: Boolean,
    var prizeList: List<PrizeItem>
) {
    /** A prize for a number of spins: [progress] spins made of [target]; its red packet is of [type]. */
    class PrizeItem(var target: Int, var progress: Int = 0, var isFinished: Boolean = false, var type: Int = 1) {
        /** Reached and not yet taken (the award list's claim button). */
        var claimable: Boolean
            get() = isFinished
            set(value) { isFinished = value }
    }
}
