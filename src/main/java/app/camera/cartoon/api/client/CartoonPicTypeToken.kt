package app.camera.cartoon.api.client

import app.camera.cartoon.api.client.model.CartoonResult
import app.lottery.holder.api.LotteryApi
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.reflect.TypeToken

/** The type of the cartoon picture's answer, for [LotteryApi.gson]. */
class CartoonPicTypeToken(val client: LotteryApi) : TypeToken<SegmentResultWrapper<CartoonResult>>()
