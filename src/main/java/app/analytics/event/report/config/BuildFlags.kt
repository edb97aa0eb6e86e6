package app.analytics.event.report.config

/** Flags of the build: this is a release build, not a test build. */
object BuildFlags {
    @JvmStatic
    fun isTest(): Boolean = false
}
