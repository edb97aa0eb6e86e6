/*
 * Sends a gender-swap request for one image URL and user id, then passes the resulting image URL
 * to the view model. invoke makes sure the shared client is initialised, builds the request,
 * executes it and parses the JSON reply with a type token. A reply that fails to parse is rethrown
 * as an SDK exception that carries the raw response text.
 */
package app.camera.cartoon.request

import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.lottery.holder.LotteryHolder
import app.lottery.holder.api.ApiTypeToken
import app.lottery.holder.api.model.RequestParam
import app.lottery.holder.api.model.SwapGenderRequest
import app.lottery.holder.api.model.SwapGenderResult
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import support.text.StringPool

class SwapGenderAction(val viewModel: FenriZaResultViewModel,val mUserId:Long,val imgUrl:String) {

    suspend operator fun invoke() {
        LotteryHolder.Companion.instance.run {
            initClient()
            // Throws if initClient leaves the client unset.
            val client = this.client!!
            var req = SwapGenderRequest()
            var param = RequestParam()
            param.add(mUserId)
            req.setImageUrl(imgUrl)
            req.setType(StringPool.decode(byteArrayOf(), 216))
            req.setParams(arrayOf(param))

            // This is declared outside the try so that the catch block can report whatever
            // response text was received.
            var rspStr = ""
            val respObj = try {
                var rspTypeToken = ApiTypeToken(client).type
                rspStr = client.execute(req, StringPool.decode(byteArrayOf(), 80))
                client.gson.fromJson<SegmentResultWrapper<SwapGenderResult>>(rspStr, rspTypeToken)
            } catch (e: JsonSyntaxException) {
                throw TencentCloudSDKException(StringBuilder().apply {
                    BuilderFinisher.appendDecodedWith(byteArrayOf(), 3, this, rspStr)
                    append(StringDecoder.decode(byteArrayOf(), 113))
                    append(e.message)
                }.toString())
            }
            // This is reached only after a successful parse.
            viewModel.resultPic .value =  respObj.data.getResultUrl()
        }
    }
}
