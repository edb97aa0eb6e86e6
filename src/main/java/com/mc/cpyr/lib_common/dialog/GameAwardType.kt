package com.mc.cpyr.lib_common.dialog

/** What a game hands out: coins, a red packet or a gift bag. */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG
}
