package analytics.event.upload

/**
 * The keys under which the frequency limiter of [SettingsLabels] keeps its last time ([cacheName]), its count
 * ([cacheKey]), its daily count ([cacheUrl]) and its tag count ([cacheTag]).
 */
object EarningsSnapshot {
    val cacheName = "settings_labels_time"
    val cacheKey = "settings_labels_index"
    val cacheUrl = "settings_labels_daily"
    val cacheTag = "settings_labels_count"
}
