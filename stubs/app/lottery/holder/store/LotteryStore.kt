package app.lottery.holder.store

import app.lottery.holder.helper.LotteryHelper

/** Stand-in for the portrait cloud API's segmentation client: holds its credential and region, calls no server. */
class LotteryStore(val helper: LotteryHelper, val region: String)
