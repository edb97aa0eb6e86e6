package app.lottery.holder.helper

/** Stand-in for the portrait cloud API's credential (key id and key): holds the two values, signs nothing. */
class LotteryHelper(val id: String, val key: String)
