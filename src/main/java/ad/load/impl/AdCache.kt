/*
 * Keeps one lazily created, shared instance that holds the ad slot config as LiveData, along with
 * mutable id lists, per-key timestamps, listeners and slot filters. Reads go through peekCurrent,
 * and slotCollection and findEntry build on it. addFilter and putTimestamp return the instance, so
 * calls can be chained.
 */
package ad.load.impl

import androidx.lifecycle.MutableLiveData
import app.func.ApiResult
import app.func.Consumer
import app.func.Transform
import app.ad.cache.entry.AdEntry
import app.ad.cache.entry.CacheKey
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotCollection
import app.ad.slot.model.AdSlotInfo

internal class AdCache private constructor() {

    /* ===================== 基础状态 ===================== */

    var isReady: Boolean = false
    var isLoaded: Boolean = false

    /* ===================== 数据容器 ===================== */

    val pendingEntries = MutableLiveData<ApiResult<AdSlotCollection>>()

    val keyQueue = MutableLiveData<ApiResult<CacheKey>>()

    val adUnitIds = mutableListOf<String>()
    val placementIds = mutableListOf<String>()
    val blockedIds = mutableListOf<String>()

    val timestamps = mutableMapOf<String, Long>()

    var listeners = mutableListOf<Consumer<AdEntry<AdLoadRequest>>>()

    var filters = mutableListOf<Transform<AdSlotInfo, Boolean>>()

    /* ===================== 工具方法 ===================== */

    /** The ad config as it is loaded: a result with the slot collection, or the error. */
    val events: MutableLiveData<ApiResult<AdSlotCollection>>
        get() = pendingEntries

    val slotCollection: AdSlotCollection?
        get() = peekCurrent()

    val loaded: Boolean
        get() = isLoaded

    /**
     * Reads the latest value posted to pendingEntries without observing it. The result is null
     * when nothing has been set yet or when the result holds no value.
     */
    fun peekCurrent(): AdSlotCollection? {
        return pendingEntries.value?.value
    }

    fun findEntry(id: String): AdSlotInfo? {
        return peekCurrent()?.findItem(id, 0)
    }

    fun addFilter(filter: Transform<AdSlotInfo, Boolean>): AdCache {
        filters.add(filter)
        return this
    }

    fun putTimestamp(key: String, ts: Long): AdCache {
        // A later call with the same key replaces the earlier timestamp.
        timestamps[key] = ts
        return this
    }

    /* ===================== 单例 ===================== */

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val sInstance: Lazy<AdCache> = lazy { AdCache() }

        @JvmStatic
        fun getInstance(): AdCache {
            return sInstance.value
        }

        @JvmStatic
        fun instance(): AdCache = getInstance()

        /**
         * Without this name, the getter would compile to getInstance and clash with the function
         * above on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: AdCache
            get() = getInstance()
    }
}
