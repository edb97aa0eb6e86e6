/*
 * Tracks the display events of one placement. Each callback is logged under a tag built from the
 * placement id and sends a matching AdStatus through notifyStatus from AdBaseCallback. Show,
 * click, close and reward map to their statuses one to one. onError and closeAd also pass a reason
 * string. The two failure paths, onShowFail and reportShowInfo, send SHOW_FAILED only while
 * shownFlag is unset.
 */
package app.ad.callback

import ad.load.impl.DefaultTagProvider
import app.ad.base.util.log.printLog
import app.crypto.xor.ByteStringDecoder
import app.common.text.builder.StringBuilderHelper
import app.sdk.api.model.AdErrorInfo
import app.sdk.api.model.listener.AdEventListener
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import app.crypto.xor.StringDecoder

/**
 * placementId is used here only to build the log tag.
 */
open class AdTracker(val placementId: String) : AdBaseCallback(), AdEventListener {

    val logTag = StringDecoder.decode(byteArrayOf(), 20) + placementId + "]"

    override fun onShow(p: ADParam?) {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecoded(byteArrayOf(), 115, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 124)).append(elapsedTime)))
        notifyStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onShowFail(p: ADParam?, e: AdErrorInfo?) {
        DefaultTagProvider.instance.printLog(logTag,
            StringDecoder.decode(byteArrayOf(), 228) + elapsedTime + ByteStringDecoder.decode(byteArrayOf(), 80) + e?.message)
        // If shownFlag is already set, the failure is only logged and no SHOW_FAILED follows.
        if (!shownFlag.get()) notifyStatus(AdStatus.SHOW_FAILED)
    }

    override fun onClick(p: ADParam?) {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecoded(byteArrayOf(), 88, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 122)).append(elapsedTime)))
        notifyStatus(AdStatus.CLICK)
    }

    override fun onClose(p: ADParam?) {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecoded(byteArrayOf(), 150, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 213)).append(elapsedTime)))
        notifyStatus(AdStatus.CLOSE)
    }

    override fun onReward(p: ADParam?) {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecoded(byteArrayOf(), 156, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 13)).append(elapsedTime)))
        notifyStatus(AdStatus.REWARD)
    }

    override fun onError() {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecodedText(byteArrayOf(), 101, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 187)).append(elapsedTime)))
        // This is the only callback here that attaches a fixed reason to its status.
        notifyStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 15))
    }

    /**
     * Callers can close the ad themselves. Without an argument, the reason is a fixed decoded
     * text. The CLOSE status matches onClose but carries the reason.
     */
    fun closeAd(reason: String = ByteStringDecoder.decode(byteArrayOf(), 97)) {
        DefaultTagProvider.instance.printLog(logTag,
            StringBuilderHelper.appendDecoded(byteArrayOf(), 154, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 17)).append(elapsedTime)))
        notifyStatus(AdStatus.CLOSE, reason)
    }

    fun reportShowInfo(e: AdErrorInfo) {
        DefaultTagProvider.instance.printLog(logTag,
            StringDecoder.decode(byteArrayOf(), 80) + elapsedTime + ByteStringDecoder.decode(byteArrayOf(), 29) + e.message)
        // This uses the same shownFlag guard as onShowFail, so an error reported after a shown
        // state gets logged without sending SHOW_FAILED.
        if (!shownFlag.get()) notifyStatus(AdStatus.SHOW_FAILED)
    }
}
