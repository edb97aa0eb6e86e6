package app.lottery.holder.api

import app.lottery.holder.helper.LotteryHelper

/** Stand-in for the portrait cloud API's client: holds its credential and region, calls no server. */
class LotteryApi(val helper: LotteryHelper, val region: String)
