/*
 * Serves the ad-load tasks of one placement one at a time. doLoad takes the next queued task; if
 * the queue is empty and reload is allowed, it builds an AdRequestTask from the current config
 * item instead. A slot task is served from the ad pool when a cached ad exists. Any other task
 * starts an SDK request through ADManager. The loading flag allows only one SDK request at a time,
 * and results come back through a SessionLoader registered in SessionRegistry under the strategy
 * name. Its callbacks clear the flag and call loadAd again, so the queue is drained by repeated
 * calls rather than by a loop.
 */
package app.ad.loader.core.task.session

import android.text.TextUtils
import android.util.Log
import ad.load.impl.AdCache
import ad.load.impl.DefaultTagProvider
import app.ad.slot.model.AdLoadRequest
import app.log.tree.TagLogger
import app.util.queue.QueueHolder
import app.ad.controller.AdSlotLoader
import app.ad.controller.AdTask
import app.ad.callback.AdLoader
import app.sdk.api.model.AdErrorInfo
import app.ad.pool.AdPool
import app.ad.pool.AdRequestTask
import app.crypto.xor.ByteStringDecoder
import ad.lifecycle.LoadError
import app.vimedia.bridge.session.SessionRegistry
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import support.text.StringPool
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance per placement id, which is used both in log text and as the lookup key into the
 * current config collection.
 */
class CleanViewHolder(val placementId: String) {
    /**
     * Built once per instance, so each placement's log lines carry its own id.
     */
    val logTag: String = ByteStringDecoder.decode(byteArrayOf(), 113).toString() + placementId + ']'

    // 装载任务的队列
    val queueHolder = QueueHolder<AdTask>()

    // 是否正在加载
    var loading = AtomicBoolean(false)

    /**
     * Handles one task per call: it picks a task, serves it from the pool, queues it, fails it, or
     * starts an SDK request. isReload only decides whether a new request task may be built when
     * the queue is empty.
     */
    fun doLoad(isReload: Boolean) {
        TagLogger.info(
            DefaultTagProvider.instance,
            logTag,
            StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 1)).append(isReload)
                .append(ByteStringDecoder.decode(byteArrayOf(), 161)).append(queueHolder.queue.size)
                .append(ByteStringDecoder.decode(byteArrayOf(), 201)).append(placementId).append(']')
                .toString()
        )

        // poll removes the head and returns null on an empty queue, so a task added back later
        // goes to the tail.
        var adLoader: AdTask? = queueHolder.queue.poll()

        // 队列为空且允许重新加载时，按配置为当前广告位创建请求任务
        if (adLoader == null && isReload) {
            val pool = AdPool.getInstance()
            val collection = AdCache.getInstance().peekCurrent()

            // With no current collection, only a log line is written; adLoader stays null and the
            // method returns further down.
            if (collection == null) {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    ByteStringDecoder.decode(byteArrayOf(), 139),
                    ByteStringDecoder.decode(byteArrayOf(), 123)
                )
            } else {
                // Looks up this placement's item in the current collection, passing the second
                // argument as given.
                val currentSlot = collection.findItem(placementId, 2)

                if (currentSlot == null) {
                    TagLogger.info(
                        DefaultTagProvider.instance,
                        ByteStringDecoder.decode(byteArrayOf(), 223),
                        ByteStringDecoder.decode(byteArrayOf(), 197) + placementId
                    )
                } else {
                    val what = AdCache.getInstance()

                    val matched: Boolean
                    // A new request is built only if the cache is loaded and the pool has no ad
                    // for this slot. Even then, the slot must match by key, type or value.
                    // Example: cache loaded, pool empty and slot.key in adUnitIds gives matched
                    // true.
                    if (!what.loaded) {
                        TagLogger.info(
                            DefaultTagProvider.instance,
                            StringPool.decode(byteArrayOf(), 246),
                            StringPool.decode(byteArrayOf(), 206) + currentSlot.value
                        )
                        matched = false
                    } else if (pool.hasAvailableAd(currentSlot)) {
                        TagLogger.info(
                            DefaultTagProvider.instance,
                            StringPool.decode(byteArrayOf(), 5),
                            ByteStringDecoder.decode(byteArrayOf(), 180) + currentSlot.value
                        )
                        matched = false
                    } else {
                        matched = what.adUnitIds.contains(currentSlot.key)
                                || what.placementIds.contains(currentSlot.type)
                                || what.blockedIds.contains(currentSlot.value)
                    }

                    if (matched) {
                        // The new task is used at once and is never put on the queue.
                        adLoader = AdRequestTask(AdLoadRequest(currentSlot.key), currentSlot, null)
                    } else {
                        TagLogger.info(
                            DefaultTagProvider.instance,
                            StringPool.decode(byteArrayOf(), 3),
                            StringPool.decode(byteArrayOf(), 204) + placementId
                        )
                    }
                }
            }
        }
        // Returns when neither the queue nor the reload path produced a task; loading is left
        // unchanged.
        if (adLoader == null) {
            TagLogger.info(
                DefaultTagProvider.instance,
                logTag,
                StringPool.decode(byteArrayOf(), 23)
            )
            return
        }

        // This decides two things later: whether the pool is tried first, and whether a busy
        // holder re-queues the task or fails it.
        val isSlotLoader = adLoader is AdSlotLoader

        val needRequest: Boolean

        if (!isSlotLoader) {
            TagLogger.info(
                DefaultTagProvider.instance,
                logTag,
                StringPool.decode(byteArrayOf(), 129)
            )
            needRequest = true
        } else {
            // 优先使用缓存中可用的广告
            val availableAd = AdPool.getInstance().pickAd((adLoader as AdSlotLoader).container)

            // A cached ad completes the slot task at once with LOAD_SUCCESS then LOAD_END, with no
            // SDK request.
            if (availableAd != null) {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    logTag,
                    ByteStringDecoder.decode(byteArrayOf(), 28) + availableAd.ecpm
                )
                adLoader.onBound(availableAd)
                adLoader.onStatusChanged2(AdStatus.LOAD_SUCCESS)
                adLoader.onStatusChanged2(AdStatus.LOAD_END)
                // isSlotLoader is always true here, so the next pass may build a new request task
                // if the queue has emptied.
                loadAd(isSlotLoader)
                needRequest = false
            } else {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    logTag,
                    ByteStringDecoder.decode(byteArrayOf(), 72)
                )
                needRequest = true
            }
        }
        TagLogger.info(
            DefaultTagProvider.instance, logTag,
            StringPool.decode(byteArrayOf(), 202) + needRequest + ByteStringDecoder.decode(
                byteArrayOf(),
                94
            ) + loading.get()
        )

        if (needRequest) {
            // Only one SDK request may run at a time; loading stays set from the request until the
            // SessionLoader callback clears it.
            if (loading.get()) {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    logTag,
                    ByteStringDecoder.decode(byteArrayOf(), 136)
                )
                // 正在加载时，广告位任务排队等待，其余任务直接结束
                if (isSlotLoader) {
                    // Slot tasks wait at the tail and are picked up by a later doLoad.
                    queueHolder.queue.add(adLoader)
                } else {
                    // Tasks that are not slot loaders are ended with ERROR instead of waiting.
                    adLoader.onStatusChanged2(
                        AdStatus.ERROR,
                        StringPool.decode(byteArrayOf(), 7)
                    )
                }
                return
            }
            val container = adLoader.container
            TagLogger.info(
                DefaultTagProvider.instance,
                logTag,
                StringPool.decode(byteArrayOf(), 5) + container
            )
            // 同类型且已有可用广告时不再请求
            if (adLoader is AdRequestTask) {
                val collection = AdCache.getInstance().peekCurrent()
                // Both checks must hold. The task then ends as LOAD_FAILED plus LOAD_END, and
                // loadAd(false) moves on to the next queued task without building a new one;
                // loading was never set.
                if ((collection != null && collection.isRecordedRewardVideo(container))
                    && AdPool.getInstance().hasAvailableAd(container)
                ) {
                    TagLogger.info(
                        DefaultTagProvider.instance,
                        logTag,
                        StringPool.decode(byteArrayOf(), 182)
                    )
                    adLoader.onStatusChanged2(
                        AdStatus.LOAD_FAILED,
                        StringPool.decode(byteArrayOf(), 162)
                    )
                    adLoader.onStatusChanged2(AdStatus.LOAD_END)
                    loadAd(false)
                    return
                }
            }
            // Set before any SDK call, so a doLoad run from a callback during the request sees the
            // holder as busy.
            loading.set(true)
            val width = adLoader.width
            val height = adLoader.height
            TagLogger.info(
                DefaultTagProvider.instance, logTag,
                ByteStringDecoder.decode(byteArrayOf(), 3) + width + StringPool.decode(byteArrayOf(), 94) + height
            )
            // 未指定尺寸时按默认尺寸加载
            if (width <= 0 && height <= 0) {
                val registry = SessionRegistry.getInstance()
                val key = container.key
                // Registered under the strategy name so the SDK's callbacks for this key reach
                // this task.
                val loader: AdLoader = SessionLoader(adLoader)
                // An empty strategy name skips registration and ADManager and is reported as error
                // -1.
                val strategyName = ADNative.getStrategyName(key)
                Log.i("ad-manager", " loadAD -- " + strategyName)
                val loadError: LoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    registry.loaders.put(strategyName, loader)
                    val loadAD = ADManager.getInstance().loadAD(key)
                    Log.i("ad-manager", " loadAD --   sessionId = " + loadAD)
                    // A non-negative result is a session id; the outcome arrives later through the
                    // registered loader, and loading stays set meanwhile.
                    if (loadAD >= 0) {
                        loader.logRequest()
                        return
                    }
                    // Maps known negative codes to messages; for example -3 gives "max limit",
                    // while an unlisted code such as -7 keeps its number with an empty message.
                    loadError = when (loadAD) {
                        -1 -> LoadError("-1", "no this position", "", "")
                        -2 -> LoadError("-2", "ad is loading", "", "")
                        -3 -> LoadError("-3", "max limit", "", "")
                        -4 -> LoadError("-4", "can load sid is null", "", "")
                        -5 -> LoadError("-5", "load placement is error", "", "")
                        else -> LoadError("$loadAD", "", "", "")
                    }
                    Log.i("ad-manager", " loadAD --   error \uff1a " + loadError.describe())
                } else {
                    loadError = LoadError("-1", "no this position", "", "")
                }
                // A synchronous failure goes through the same loader methods as an asynchronous
                // one, so the task sees it the same way.
                loader.onLoadFail(null, AdErrorInfo(loadError.describe()))
                loader.onComplete()
            } else {
                val registry = SessionRegistry.getInstance()
                val key = container.key
                val loader: AdLoader = SessionLoader(adLoader)
                val strategyName = ADNative.getStrategyName(key)
                Log.i("ad-manager", " loadAD -- " + strategyName)
                val loadError: LoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    registry.loaders.put(strategyName, loader)
                    // Same flow as the default-size path, passing the task's width and height to
                    // the SDK.
                    val loadAD = ADManager.getInstance().loadAD(key, width, height)
                    Log.i("ad-manager", " loadAD --   sessionId = " + loadAD)
                    if (loadAD >= 0) {
                        loader.logRequest()
                        return
                    }
                    loadError = when (loadAD) {
                        -1 -> LoadError("-1", "no this position", "", "")
                        -2 -> LoadError("-2", "ad is loading", "", "")
                        -3 -> LoadError("-3", "max limit", "", "")
                        -4 -> LoadError("-4", "can load sid is null", "", "")
                        -5 -> LoadError("-5", "load placement is error", "", "")
                        else -> LoadError("$loadAD", "", "", "")
                    }
                    Log.i("ad-manager", " loadAD --   error \uff1a " + loadError.describe())
                } else {
                    loadError = LoadError("-1", "no this position", "", "")
                }
                loader.onLoadFail(null, AdErrorInfo(loadError.describe()))
                loader.onComplete()
            }
        }
    }

    /**
     * Entry point used by the holder itself and by SessionLoader callbacks; it logs and then
     * delegates to doLoad.
     */
    fun loadAd(isReload: Boolean) {
        TagLogger.info(
            DefaultTagProvider.instance,
            logTag,
            StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 118)).append(isReload)
                .append('[').append(placementId).append(']').toString()
        )
        doLoad(isReload)
    }

    /**
     * Inner class, so it can reach the holder's loading flag and loadAd; it wraps one task and
     * forwards each status to it.
     */
    inner class SessionLoader(val adTask: AdTask) :
        AdLoader(adTask.container) {

        override fun onStatusChanged(status: AdStatus, message: String) {
            super.onStatusChanged(status, message)
            // Forwarded after the base handling, before any follow-up load is started.
            adTask.onStatusChanged2(status, message)
            // 按 AdStatus 的序号分支
            when (status.ordinal) {
                // For ordinal 3, only request tasks trigger the next load, and reload is not
                // allowed there.
                3 -> {
                    if (adTask is AdRequestTask) {
                        loadAd(false)
                    }
                }
                4 -> {
                    // Cleared before loadAd so the next doLoad can issue a new request instead of
                    // treating the holder as busy.
                    loading.set(false)
                    val registry = SessionRegistry.getInstance()
                    val key = adTask.container.key
                    val strategyName = ADNative.getStrategyName(key)
                    // 清除该策略对应的回调
                    if (!TextUtils.isEmpty(strategyName)) {
                        // Done before loadAd, so a loader newly registered under the same strategy
                        // name by the next request is not overwritten with null.
                        registry.loaders.put(strategyName, null)
                    }
                    // Reload is allowed only when failedFlag is set and the finished task was a
                    // slot loader.
                    loadAd(failedFlag.get() && adTask is AdSlotLoader)
                }
            }
        }
    }
}
