/*
 * Manages one ad request by pairing a load request with its slot config and passing status changes
 * to the tracker as notifications. When an ad is bound, it stops the timer, copies the ad's
 * platform and eCPM into the request, and pushes the request's extra params onto the ad's load
 * param. On timeout it logs the elapsed time and reports ERROR.
 */
package app.ad.controller

import ad.config.helper.AdSourceHelper
import ad.feed.render.NativeAdItem
import ad.load.impl.DefaultTagProvider
import app.ad.callback.AdTracker
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotInfo
import app.common.message.format.StringBuilderDecoder as DecodingAppender
import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import text.cipher.StringCipher

abstract class AdPresenter(info: AdLoadRequest, config: AdSlotInfo) : AdTracker(config.key), AdTask {
    @JvmField
    val adInfo: AdLoadRequest
    @JvmField
    val adConfig: AdSlotInfo
    @JvmField
    var currentAd: NativeAdItem? = null

    init {
        adInfo = info
        adConfig = config
    }

    /**
     * Cancels the timer before releasing the bound ad; currentAd still holds the released item
     * afterwards.
     */
    open fun release() {
        cancelTimer()
        currentAd?.release()
    }

    override fun onStatusChanged2(status: AdStatus, message: String) {
        notifyStatus(status, message)
    }

    /**
     * Resolves through the open config property, so a subclass overriding config changes container
     * too.
     */
    override val container: AdSlotInfo
        get() = config

    open val config: AdSlotInfo
        get() = adConfig

    override fun onTimeout() {
        super.onTimeout()
        val msg = StringDecoder.decode(byteArrayOf(), 195)
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 70)).append(elapsedTime)
        TagLogger.info(DefaultTagProvider.instance, logTag, DecodingAppender.build(byteArrayOf(), 22, builder))
        // The status is sent only after the base timeout handling has run.
        notifyStatus(AdStatus.ERROR, msg)
    }

    override fun onBound(ad: NativeAdItem?) {
        TagLogger.info(DefaultTagProvider.instance, StringCipher.decrypt(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 98) + ad?.adId)
        currentAd = ad
        // A null ad still clears currentAd but leaves the timer running.
        if (ad != null) {
            cancelTimer()
            val param = ad.loadParam
            // Going through the open getAdInfo lets a subclass choose which request receives
            // source and level.
            val info = getAdInfo()
            if (param != null) {
                info.source = AdSourceHelper.toAdSource(param.getPlatformName())
                info.level = param.getEcpm()
                val params = info.params
                if (params != null) {
                    for (entry in params.entries) {
                        param.setExtraInfo(entry.key, entry.value)
                    }
                }
            }
        }
    }

    open fun getAdInfo(): AdLoadRequest {
        return adInfo
    }

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 30)
        }
    }
}
