package app.common.util

/** App-wide switches. */
object ObjectUtils {
    /** Whether the app runs in store-review (audit) mode, which hides the news; this build has no such setting. */
    fun isAuditMode(): Boolean = false
}
