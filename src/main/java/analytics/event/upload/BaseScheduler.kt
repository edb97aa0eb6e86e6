package analytics.event.upload

import app.ads.core.frequency.limit.CleanViewHolder

/** The ad frequency limiter's scheduler base ([CleanViewHolder.BaseScheduler]) with its keys under the names `ConstantsProvider` overrides. */
abstract class BaseScheduler : CleanViewHolder.BaseScheduler() {
    abstract val cacheName: String
    abstract val cacheKey: String
    abstract val cacheUrl: String
    abstract val cacheTag: String
    override val timeKey get() = cacheName
    override val key get() = cacheKey
    override val url get() = cacheUrl
    override val tag get() = cacheTag
}
