package com.mc.cpyr.lib_game.entity

/** Today's scratch-card count: the cards left and when the record was last written; [reset] starts a new day. */
class ScratchRecord(
    var remainTimes: Int = DAILY_TIMES,
    var updateTime: Long = System.currentTimeMillis()
) {
    fun reset() {
        remainTimes = DAILY_TIMES
        updateTime = System.currentTimeMillis()
    }

    companion object {
        const val DAILY_TIMES = 20
    }
}
