package app.ad.cache.entry

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdEntry<T>(
    val value: T,
    val status: AdStatus,
                      val key: String
) {
    companion object {
        /** The ad statuses, as its callers name them (`AdEntry.Status.FAILED`): [AdStatus]. */
        @JvmField val Status = AdStatus
    }
}
