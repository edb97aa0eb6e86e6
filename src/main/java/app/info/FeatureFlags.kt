package app.info

/**
 * Reads codes: a config request's state code (blocked, running, throttled, limited) and a feature's switches.
 * What an implementation does not tell reads as false.
 */
interface FeatureFlags {
    fun isBlocked(code: Int): Boolean = false

    fun isEnabled(code: Int): Boolean = false

    fun isThrottled(code: Int): Boolean = false

    fun isLimited(code: Int): Boolean = false

    fun isProfileEnabled(feature: Int): Boolean = false

    fun isRecordEnabled(feature: Int): Boolean = false

    fun isEddingEnabled(feature: Int): Boolean = false

    fun isNotEnabled(feature: Int): Boolean = false
}
