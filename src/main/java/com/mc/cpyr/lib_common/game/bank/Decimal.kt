package com.mc.cpyr.lib_common.game.bank

/** How many decimals an amount keeps; [unit] is that count, as the earnings config names it. */
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    SINGLE_DECIMAL(1),
    DOUBLE_DECIMAL(2),
    THREE_DECIMAL(3)
}
