package app.lottery.auxiliary

import app.lottery.holder.helper.LotteryHelper

/** Stand-in for a further portrait cloud API client: holds its credential and region, calls no server. */
class AuxiliaryApi(val helper: LotteryHelper, val region: String)
