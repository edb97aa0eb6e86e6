package app.update.start

import app.lifecycle2.AppProxy

/** Start-time feature switches: lenient mode is on while the app config's flag is. */
class FeatureFlags private constructor() {
    fun isLenientMode(): Boolean = AppProxy.isFlagOn()

    companion object {
        @JvmField
        val INSTANCE = FeatureFlags()
    }
}
