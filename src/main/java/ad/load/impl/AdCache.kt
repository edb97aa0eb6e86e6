package ad.load.impl

import androidx.lifecycle.MutableLiveData as oo0o00oo_2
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

    private val pendingEntries = oo0o00oo_2<ApiResult<AdSlotCollection>>()

    private val keyQueue = oo0o00oo_2<ApiResult<CacheKey>>()

    private val adUnitIds = mutableListOf<String>()
    private val placementIds = mutableListOf<String>()
    private val blockedIds = mutableListOf<String>()

    private val timestamps = mutableMapOf<String, Long>()

    private var listeners = mutableListOf<Consumer<AdEntry<AdLoadRequest>>>()

    private var filters = mutableListOf<Transform<AdSlotInfo, Boolean>>()

    /* ===================== 工具方法 ===================== */

    fun peekCurrent(): AdSlotCollection? {
        return pendingEntries.oOo00OoO()?.value
    }

    fun findEntry(id: String): AdSlotInfo? {
        return peekCurrent()?.findItem(id, 0)
    }

    fun addFilter(filter: Transform<AdSlotInfo, Boolean>): AdCache {
        filters.add(filter)
        return this
    }

    fun putTimestamp(key: String, ts: Long): AdCache {
        timestamps[key] = ts
        return this
    }

    /* ===================== 单例 ===================== */

    companion object {
        private val sInstance: Lazy<AdCache> = lazy { AdCache() }

        fun getInstance(): AdCache {
            return sInstance.value
        }
    }
}
