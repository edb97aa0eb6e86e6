package app.lottery.holder.api

import app.lottery.holder.api.model.SwapGenderResult
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.reflect.TypeToken

/** The type of the gender swap's answer, for [LotteryApi.gson]. */
class ApiTypeToken(val client: LotteryApi) : TypeToken<SegmentResultWrapper<SwapGenderResult>>()
