/*
 * Returns a suspend lambda, so nothing runs until it is invoked; each run initializes the shared
 * client, submits the path, parses the reply and passes the result image to the receiver's action.
 */
package app.changebg.compress

import app.crypto.xor.ByteStringDecoder
import app.changebg.compress.GalleryState as ActionHandler
import com.strings.format.message.BuilderFinisher
import app.lottery.holder.LotteryHolder
import app.features.core.lottery.client.SegmentTypeToken
import app.image.request.result.ImageResultRequest
import app.image.request.result.ImageUrlRequest
import app.lottery.holder.response.SegmentResultWrapper
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException

/**
 * Coroutine body that sends [path] to the portrait segmentation API and hands the
 * resulting image to [ActionHandler.action].
 */
fun ActionHandler.segmentPortraitPic(path: String): suspend (Any?) -> Unit = {
    val holder = LotteryHolder.instance
    holder.initClient()
    val imageRequest = ImageUrlRequest()
    imageRequest.setImage(path)
    val client = holder.client!!
    var result = ""
    try {
        // Captures the full generic type so Gson can deserialize the parameterized
        // SegmentResultWrapper.
        val type = SegmentTypeToken(client).type
        // The reply is stored in result, declared outside the try, so the catch block can put the
        // raw reply into the error message.
        result = client.fillParams(imageRequest, ByteStringDecoder.decode(byteArrayOf(), 233))
        val imageResultRequest = client.gson.fromJson<SegmentResultWrapper<ImageResultRequest>>(result, type)
        // A missing data field throws a NullPointerException, which the catch below does not
        // intercept.
        this.action.invoke(imageResultRequest.data!!.resultImage)
    } catch (e: JsonSyntaxException) {
        val builder = StringBuilder()
        BuilderFinisher.appendDecoded(byteArrayOf(), 214, builder, result)
        throw TencentCloudSDKException(
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 83)).append(e.message).toString()
        )
    }
}
