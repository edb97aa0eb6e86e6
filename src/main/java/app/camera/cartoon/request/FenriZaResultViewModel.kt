/*
 * Sends an image and one target age to the client held by LotteryHolder on a background
 * dispatcher, then publishes the returned picture URL through resultPic. The reply JSON is parsed
 * into a SegmentResultWrapper of ChangeAgeData with Gson. A malformed reply is rethrown as
 * TencentCloudSDKException, whose message carries the raw JSON and the parser's message.
 */
package app.camera.cartoon.request

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.crypto.builder.StringAppender
import app.crypto.xor.StringDecoder as XorStringDecoder
import app.lottery.holder.LotteryHolder
import app.lottery.holder.client.model.ChangeAgeData
import app.lottery.holder.client.model.ChangeAgeItem
import app.lottery.holder.client.model.ChangeAgeRequest
import app.lottery.holder.response.SegmentResultWrapper
import common.observable.ObservableValue
import support.text.StringPool
import core.coroutine.AppInstances
import ui.base.BaseViewModel
import java.lang.reflect.Type

class FenriZaResultViewModel : BaseViewModel() {
    val resultPic = ObservableValue<String>()
    /**
     * The long argument becomes the single item's age, and imageStr is sent unchanged as the
     * request image.
     */
    fun changeAgePic(
        long: Long, imageStr: String
    ) {
        launch(
            AppInstances.dispatcher
        ) {
            val holder = LotteryHolder.instance

            // initClient runs before client is read below, which dereferences it with !!.
            holder.initClient()

            val req = ChangeAgeRequest()

            val item = ChangeAgeItem()

            item.setAge(long)

            req.setImage(imageStr)

            req.setResultType(XorStringDecoder.decode(byteArrayOf(), 13))

            req.setAgeItems(arrayOf(item))

            val client = holder.client!!

            // Declared outside the try block so the catch block can put the received text into the
            // exception message.
            var json = ""
            val resp = try {
                // The TypeToken subclass keeps the generic argument, so Gson builds ChangeAgeData
                // inside the wrapper instead of generic maps.
                val batchStaffsType: Type = object : TypeToken<SegmentResultWrapper<ChangeAgeData>>() {}.type
                json = client.sendRequest(req, StringPool.decode(byteArrayOf(), 34))
                client.gson.fromJson<SegmentResultWrapper<ChangeAgeData>>(json, batchStaffsType)
            } catch (e: JsonSyntaxException) {
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 79, builder, json)
                throw TencentCloudSDKException(builder.append(StringPool.decode(byteArrayOf(), 63)).append(e.message).toString())
            }

            // A reply whose data field is absent makes this non-null cast throw.
            val result = (resp as SegmentResultWrapper<*>).data as ChangeAgeData

            // 更新UI或进行后续处理

            resultPic.update(result.url())
        }
    }
}
