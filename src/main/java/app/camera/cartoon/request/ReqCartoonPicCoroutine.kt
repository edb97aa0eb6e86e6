/*
 * Sends picData through the shared holder's client and posts the resulting picture URL to the view
 * model's resultPic. A JSON parse failure is rethrown as a TencentCloudSDKException that carries
 * the raw response.
 */
package app.camera.cartoon.request

import app.lottery.holder.LotteryHolder
import app.camera.cartoon.api.client.CartoonPicTypeToken
import app.camera.cartoon.api.client.model.CartoonPicRequest
import app.camera.cartoon.api.client.model.CartoonResult
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException

/**
 * Requests the cartoon picture for [picData] and posts the result picture to resultPic.
 */
suspend fun FenriZaResultViewModel.reqCartoonPic(picData: String) {
    val holder = LotteryHolder.instance
    // Runs before holder.client is read, because that client is dereferenced with !! and would
    // throw if still null.
    holder.initClient()
    val request = CartoonPicRequest().apply {
        this.picData = picData
        this.contentType = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 79)
    }
    val client = holder.client!!
    // Declared outside try so the catch block can put the raw response into its error message.
    var result = ""
    val segmentResultWrapper: SegmentResultWrapper<CartoonResult>
    try {
        val cartoonPicModel = CartoonPicTypeToken(client)
        // The type token gives Gson the full generic type SegmentResultWrapper<CartoonResult>,
        // which erasure would otherwise lose.
        val type = cartoonPicModel.type
        result = client.postRequest(request, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 167))
        segmentResultWrapper = client.gson.fromJson<SegmentResultWrapper<CartoonResult>>(
            result,
            type
        )
    } catch (e: JsonSyntaxException) {
        // Only JSON parse errors are caught here; exceptions thrown by postRequest propagate
        // unchanged.
        val builder = StringBuilder()
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0OOo0Oo(byteArrayOf(), 171, builder, result)
        throw TencentCloudSDKException(
            builder.append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 144))
                .append(e.message).toString()
        )
    }
    // The cast throws if data is null or not a CartoonResult; postValue then delivers picUrl to
    // observers on the main thread.
    val data = segmentResultWrapper.data as CartoonResult
    resultPic.postValue(data.picUrl)
}
