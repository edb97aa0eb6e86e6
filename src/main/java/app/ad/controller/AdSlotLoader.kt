/*
 * Loads an ad for one slot through the shared AdLoadQueue and reports the outcome to an optional
 * callback. startLoading starts a timer from the request's timestamp, reports LOAD_START, adds
 * this task to the queue and drains it. When loading ends, onStatusChanged makes sure an ad is
 * held, taking one from AdPool if needed, and reports LOAD_SUCCESS or ERROR. release cancels the
 * timer, takes the task off both queues and dismisses the current ad's load parameters.
 */
package app.ad.controller

import StringPool.text.StringDecoder
import app.func.BiConsumer
import ad.load.impl.DefaultTagProvider
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotInfo
import app.log.tree.TagLogger
import app.ad.pool.AdPool
import ad.loader.session.AdLoadQueue
import ad.feed.render.NativeAdItem as EarningsSnapshot
import com.vimedia.ad.common.ADManager
import app.crypto.xor.ByteStringDecoder
import com.strings.format.message.BuilderFinisher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdSlotLoader(
    val adConfig2: AdLoadRequest,
    /** 广告位信息 */
    val slotInfo: AdSlotInfo,
    /** 状态变更回调接口 */
    val statusCallback: BiConsumer<AdStatus, String>?
) : AdPresenter(adConfig2, slotInfo), AdTask {
    /**
     * Built once at construction from a decoded prefix, the slot key and a closing bracket, so
     * every log line from this task carries the same slot key.
     */
    val logTag2 = BuilderFinisher.finishWith(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 44)), slotInfo.key, ']'
    )

    /**
     * 释放资源
     * 停止定时器，从加载队列和等待队列中移除当前广告，并关闭当前广告
     */
    override fun release() {
        // The presenter's own release runs first; queue removal and dismissal follow it.
        super.release()
        // 停止定时器
        cancelTimer()
        val adManager = AdLoadQueue.instance
        // 从等待队列中移除
        adManager.queueHolder.queue.remove(this)
        // The task is removed both from the shared queue and from the queue of the loader that
        // getOrCreateLoader returns, so it is dropped whichever one holds it; a null loader skips
        // the second removal.
        adManager.getOrCreateLoader(this)?.let { it.queueHolder.queue.remove(this) }
        currentAd?.let { ad ->
            ADManager.getInstance()
            // Dismissal only happens when a current ad exists and its loadParam is non-null.
            ad.loadParam?.let {
                ADManager.getInstance().dismiss(it)
            }
        }
    }

    /**
     * 获取广告配置信息
     * 
     * @return AdLoadRequest 广告配置信息实例
     */
    override fun getAdInfo(): AdLoadRequest =
        adConfig2

    /**
     * 开始加载广告
     * 将广告添加到等待队列并触发队列处理
     */
    override fun startLoading() {
        // 开始定时器
        startTimer(adConfig2.timestamp)

        // The timer is started before the task is queued, so it is already running when drain may
        // begin loading.
        val queue = AdLoadQueue.instance
        // 通知状态变更
        onStatusChanged2(AdStatus.LOAD_START)

        // 将广告添加到等待队列
        queue.queueHolder.queue.add(this)
        // 触发队列处理
        queue.drain()
    }

    /**
     * 广告绑定回调
     * 绑定后锁定广告
     */
    override fun onBound(cache: EarningsSnapshot?) {
        // The lock is set only after the presenter binds the ad; a null cache or a null loadParam
        // skips locking.
        super.onBound(cache)
        // 锁定广告
        cache?.loadParam?.setLockStatus(1)
    }

    /**
     * 状态变更回调处理
     * 根据广告加载状态执行相应的业务逻辑
     *
     * @param status 广告状态
     * @param msg 状态描述信息
     */
    override fun onStatusChanged(status: AdStatus, msg: String) {


        // 记录状态变更日志
        TagLogger.info(
            DefaultTagProvider.instance, logTag2,
            BuilderFinisher.finishWithEncodedAndTail(
                byteArrayOf(), 104,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 92)).append(status),
                msg
            )
        )
        // 加载成功或失败时的特殊处理
        if (status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED) {
            // Both terminal statuses are turned into one result: holding an ad means success. For
            // example, LOAD_FAILED with a pooled ad available is reported as LOAD_SUCCESS.
            // LOAD_SUCCESS with no ad in the pool becomes ERROR with a message built from the slot
            // key. The incoming msg is never forwarded here.
            var hasCurrentAd = currentAd != null
            var newMsg = ""

            if (!hasCurrentAd) {
                // 从缓存中获取广告
                val cachedAd = AdPool.getInstance().pickAd(slotInfo)
                if (cachedAd != null) {
                    // 绑定缓存广告（绑定时会锁定广告）
                    onBound(cachedAd)
                    hasCurrentAd = true
                } else {
                    // 无缓存广告时的状态处理
                    if (status != AdStatus.LOAD_FAILED) {
                        newMsg = BuilderFinisher.finishWithEncoded(
                            byteArrayOf(), 69,
                            StringBuilder()
                                .append(ByteStringDecoder.decode(byteArrayOf(), 193))
                                .append(slotInfo.key)
                        )
                    }
                }
            }

            TagLogger.info(
                DefaultTagProvider.instance,
                logTag2,
                BuilderFinisher.finishWithEncodedAndTail(
                    byteArrayOf(), 8,
                    StringBuilder()
                        .append(ByteStringDecoder.decode(byteArrayOf(), 143))
                        .append(hasCurrentAd),
                    newMsg
                )
            )

            if (hasCurrentAd) {
                statusCallback?.acceptPair(AdStatus.LOAD_SUCCESS, newMsg)
            } else {
                statusCallback?.acceptPair(AdStatus.ERROR, newMsg)
            }
        } else {
            // Statuses other than LOAD_SUCCESS and LOAD_FAILED reach the callback unchanged, with
            // their original message.
            statusCallback?.acceptPair(status, msg)
        }
    }

    /**
     * width reports the request's priority, and height reports its timeout.
     */
    override val width: Int
        get() = adConfig2.priority

    override val height: Int
        get() = adConfig2.timeout

    override val container: AdSlotInfo get() = slotInfo

}
