package app.lottery.holder.api

import app.image.request.http.base.ParamRequest
import app.lottery.holder.helper.LotteryHelper
import com.google.gson.Gson
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException

/**
 * Stand-in for the portrait cloud API's client (Tencent Cloud's body segmentation and face effects): holds its
 * credential and region and its [gson], calls no server. A request ([fillParams], [sendRequest], [postRequest], [execute]) fails as the client does without
 * the service, with a [TencentCloudSDKException].
 */
class LotteryApi(val helper: LotteryHelper, val region: String) {
    val gson = Gson()

    /** Sends [request] as the API's [action] and gives the answer's JSON: the stand-in has no server. */
    fun fillParams(request: ParamRequest, action: String): String {
        request.fillParams(HashMap(), "")
        throw TencentCloudSDKException("no portrait cloud service")
    }

    /** The same request under the other names that the callers use. */
    fun sendRequest(request: ParamRequest, action: String): String = fillParams(request, action)

    fun postRequest(request: ParamRequest, action: String): String = fillParams(request, action)

    fun execute(request: ParamRequest, action: String): String = fillParams(request, action)
}
