package analytics.event.upload

class SettingsLabels : RefreshScheduler.BaseScheduler() {
    override fun getCacheName(): String = EarningsSnapshot.cacheName
    override fun getCacheKey(): String = EarningsSnapshot.cacheKey
    override fun getCacheUrl(): String = EarningsSnapshot.cacheUrl
    override fun getCacheTag(): String = EarningsSnapshot.cacheTag
}
