package analytics.event.upload

import app.ads.core.frequency.limit.CleanViewHolder
import app.lib.core.base.log.factory.LoggerFactory.Logger

/**
 * The ad frequency limiter ([CleanViewHolder]) under the names that `AdsConfig` and `SettingsLabels` use:
 * [cacheRecord] is its scheduler, a config's suffix and capacity are its page key and most retries, and an
 * endpoint set's cache name, key, url and tag are its time key, key, url and tag.
 */
class RefreshScheduler(config: BaseRefreshConfig, endpoints: BaseScheduler, logger: Logger) :
    CleanViewHolder(config, endpoints, logger) {

    val cacheRecord: BaseScheduler = endpoints

    abstract class BaseRefreshConfig : CleanViewHolder.BaseRefreshConfig() {
        abstract fun getSuffix(): String
        abstract fun getCapacity(): Int
        override fun getPageKey() = getSuffix()
        override fun getMaxRetries() = getCapacity()
    }

    abstract class BaseScheduler : CleanViewHolder.BaseScheduler() {
        abstract fun getCacheName(): String
        abstract fun getCacheKey(): String
        abstract fun getCacheUrl(): String
        abstract fun getCacheTag(): String
        override val timeKey get() = getCacheName()
        override val key get() = getCacheKey()
        override val url get() = getCacheUrl()
        override val tag get() = getCacheTag()
    }
}
