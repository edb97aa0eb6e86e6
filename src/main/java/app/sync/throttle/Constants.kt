package app.sync.throttle

/** Keys of the flags that the debug console switches. */
object Constants {
    /** The console's check box: kept in FeatureFlags. */
    const val groupKey = "console_group"
}
