/*
 * Acts as an ad request that runs through the shared AdLoadQueue and reports each status change to
 * an optional callback as an AdEntry. startLoading starts a one-minute timer, then enqueues the
 * task, and the queue filters it and hands it to the loader for its placement. When loading ends
 * without a bound ad, a cached ad is taken from AdPool for the slot. LOAD_END releases the request
 * after notifying, while error and close statuses release it first.
 */
package app.ad.pool

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.load.impl.DefaultTagProvider
import ad.loader.session.AdLoadQueue
import app.ad.cache.entry.AdEntry
import app.ad.controller.AdPresenter
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotInfo
import app.support.format.core.TextBuilders
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.log.tree.TagLogger
import app.crypto.text.TextDecoder

/**
 * An ad request task, to acquire our expected ad
 */
class AdRequestTask(
    adInfo: AdLoadRequest,
    private val slotInfo: AdSlotInfo,
    private val callback: Consumer<AdEntry<AdLoadRequest>>?
) : AdPresenter(adInfo, slotInfo) {
    /**
     * Get the log tag of the ad.
     */
    private val tag = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 119)).append(slotInfo.key).append("]")
        .toString()

    /**
     * Adds nothing to the superclass release; onStatusChanged calls super.release directly.
     */
    override fun release() {
        super.release()
    }

    /**
     * Starts a one-minute timer and joins the load queue.
     */
    override fun startLoading() {
        // 60 * 1000L is 60000 ms; the timer starts before enqueue, which drains the queue on this
        // thread and may report LOAD_FAILED if a filter intercepts the slot.
        startTimer(60 * 1000L)
        AdLoadQueue.instance.enqueue(this)
    }

    /**
     * Get the load information of the AD.
     */
    override fun getAdInfo(): AdLoadRequest {
        return adInfo
    }

    /**
     * On status changed.
     *
     * @param status The new status
     * @param errMsg The error message
     */
    override fun onStatusChanged(status: AdStatus, errMsg: String) {
        // Keeps the caller's message for most statuses; LOAD_END replaces it with an empty or
        // not-found message.
        var newErrMsg: String = errMsg
        when (status) {
            AdStatus.LOAD_END -> {
                var found = true
                newErrMsg = ""
                // A null currentAd means no ad has been bound yet, so the pool is tried for this
                // slot.
                if (currentAd == null) {
                    // get from cache
                    val cachedAd = AdPool.instance.pickAd(slotInfo)
                    if (cachedAd == null) {
                        // found stays true when an ad was already bound or one was taken from the
                        // pool.
                        found = false
                        newErrMsg =
                            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 167)).append(slotInfo.key).append("]")
                                .toString()
                    } else {
                        onBound(cachedAd)
                    }
                }
                TagLogger.info(
                    DefaultTagProvider.instance, tag,
                    TextBuilders.appendDecoded(
                        byteArrayOf(), 15,
                        StringBuilder().append(TextDecoder.decode(byteArrayOf(), 41)).append(found),
                        newErrMsg
                    )
                )
                // The callback runs only when the status maps to a non-null API status and a
                // callback was given.
                status.toApiStatus()?.let {
                    callback?.accept(
                        AdEntry(
                            adInfo,
                            it,
                            newErrMsg
                        )
                    )
                }
                // Released after the callback, so the request is still live while the callback
                // runs.
                super.release()
            }

            // These statuses release the request before notifying
            AdStatus.ERROR, AdStatus.RENDER_FAILED, AdStatus.DISPLAY_FAILED, AdStatus.DISPLAY_CLOSED -> {
                // These statuses release before the callback, the reverse of LOAD_END.
                super.release()
                status.toApiStatus()?.let {
                    callback?.accept(
                        AdEntry(
                            adInfo,
                            it,
                            newErrMsg
                        )
                    )
                }
            }

            else -> {
                status.toApiStatus()?.let {
                    callback?.accept(
                        AdEntry(
                            adInfo,
                            it,
                            newErrMsg
                        )
                    )
                }
            }
        }
    }

    override val width: Int
        get() = adInfo.priority

    override val height: Int
        get() = adInfo.timeout

    override val config: AdSlotInfo
        get() = slotInfo
}
