package analytics.event.upload

/** The ad frequency limiter ([app.ads.core.frequency.limit.CleanViewHolder]) under the names `CpuAdSettings` uses. */
object CleanViewHolder {
    /** The limiter's config base: its page key is the [getDescription], its most retries the [getMaxCount]. */
    abstract class AdapterInitializer : app.ads.core.frequency.limit.CleanViewHolder.BaseRefreshConfig() {
        abstract fun getDescription(): String
        abstract fun getMaxCount(): Int
        override fun getPageKey() = getDescription()
        override fun getMaxRetries() = getMaxCount()
    }
}
