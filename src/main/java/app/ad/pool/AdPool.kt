package app.ad.pool

import ad.config.helper.AdSourceHelper
import ad.feed.render.NativeAdItem
import ad.load.impl.AdCache
import ad.load.impl.DefaultTagProvider
import app.ad.controller.AdTask
import app.ad.slot.model.AdSlotCollection
import app.ad.slot.model.AdSlotInfo
import app.common.message.format.StringBuilderDecoder as DecodingAppender
import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import text.cipher.StringCipher

class AdPool {
    // placementId → ads kept for that placement
    val allAds: MutableMap<String, MutableList<NativeAdItem>> = LinkedHashMap()

    /**
     * Pick the optimal ad from the pool by eCPM.
     *
     * @param config Ad container configuration
     * @return Selected ad, or null if no ad available
     */
    fun pickAd(config: AdSlotInfo): NativeAdItem? {
        var result: NativeAdItem? = null
        val canShow = AdSourceHelper.canShow(config)

        // Prefer the unlocked pool ads when the slot allows it
        if (canShow) {
            val unlockedAds: List<NativeAdItem>? = getUnlockedAds(config.value)
            if (unlockedAds != null && !unlockedAds.isEmpty()) {
                // Find ad with highest eCPM
                var highest: NativeAdItem? = null
                for (item in unlockedAds) {
                    if (highest == null || highest.ecpm < item.ecpm) {
                        highest = item
                    }
                }
                result = highest
            }
        }

        // Fallback: check standard ad cache
        if (result == null) {
            // Obtain the SDK wrapper singleton before querying ADManager
            ADManager.getInstance()
            val adParam: ADParam? = ADManager.getInstance().getReadyParam(config.key)
            if (adParam != null) {
                if (canShow) {
                    AdSourceHelper.reportStatus(adParam, AdStatus.SHOW_SUCCESS)
                }
                result = NativeAdItem(config, adParam)
            }
        }

        return result
    }

    /** Starts a request task: it joins the load queue of its placement. */
    fun submit(task: AdTask) {
        task.startLoading()
    }

    /**
     * Check if there is any ready ad for the given config's unit key.
     */
    fun isAdReady(config: AdSlotInfo): Boolean {
        // Obtain the SDK wrapper singleton before querying ADManager
        ADManager.getInstance()
        return ADManager.getInstance().isADReady(config.key)
    }

    /**
     * 获取未上锁的广告
     */
    fun getUnlockedAds(placementId: String): MutableList<NativeAdItem>? {
        val all: List<NativeAdItem>? = allAds[placementId]
        if (all == null) return null
        val result: MutableList<NativeAdItem> = ArrayList<NativeAdItem>()
        for (item in all) {
            if (item.loadParam.getLockStatus() != 1) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Get the AdSlotInfo list for the given pool type from the configuration collection.
     */
    fun getAdListForType(adsLocalConfig: AdSlotCollection, type: Int): MutableList<AdSlotInfo>? {
        val ids: List<String>
        when (type) {
            1 -> ids = AdCache.getInstance().placementIds
            2 -> ids = AdCache.getInstance().blockedIds
            else -> ids = AdCache.getInstance().adUnitIds
        }

        if (ids.isEmpty()) return null

        val result: MutableList<AdSlotInfo> = ArrayList<AdSlotInfo>()
        for (id in ids) {
            val config: AdSlotInfo = adsLocalConfig.findItem(id, type) ?: continue
            result.add(config)
        }
        return result
    }

    /**
     * Returns whether a usable ad currently exists in the pool for this slot.
     *
     * Discarded ads of the placement are released and removed along the way.
     */
    fun hasAvailableAd(config: AdSlotInfo): Boolean {
        if (AdSourceHelper.canShow(config)) {
            if (!isAdReady(config)) {
                // Not ready in the SDK: drop discarded ads, then look at the unlocked ones in the pool
                val placementId = config.value
                val ads: MutableList<NativeAdItem>? = allAds[placementId]
                if (ads != null && !ads.isEmpty()) {
                    val iterator: MutableIterator<NativeAdItem> = ads.iterator()
                    while (iterator.hasNext()) {
                        val ad: NativeAdItem = iterator.next()
                        if (ad.loadParam.isDiscarded) {
                            val tag = StringCipher.decrypt(byteArrayOf(), 174)
                            val builder = StringBuilder()
                            DecodingAppender.append(byteArrayOf(), 115, builder, placementId)
                            TagLogger.info(
                                DefaultTagProvider.instance,
                                tag,
                                builder.append(StringDecoder.decode(byteArrayOf(), 62)).append(ad.ecpm).toString()
                            )
                            ad.release()
                            iterator.remove()
                        }
                    }
                }
                val unlockedAds: MutableList<NativeAdItem>? = getUnlockedAds(config.value)
                if (unlockedAds == null || unlockedAds.isEmpty()) {
                    return false
                }
            }
            return true
        }
        // 返回的是是否能够显示广告
        return isAdReady(config)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: AdPool by lazy<AdPool> { AdPool() }

        init {
            StringCipher.decrypt(byteArrayOf(), 103)
        }

        fun getInstance(): AdPool {
            return instance
        }
    }
}
