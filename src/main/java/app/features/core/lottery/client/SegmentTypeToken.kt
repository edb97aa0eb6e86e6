package app.features.core.lottery.client

import app.image.request.result.ImageResultRequest
import app.lottery.holder.api.LotteryApi
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.reflect.TypeToken

/** The type of the portrait segmentation's answer, for [LotteryApi.gson]. */
class SegmentTypeToken(val client: LotteryApi) : TypeToken<SegmentResultWrapper<ImageResultRequest>>()
