package app.base.arch.core.component.task

import app.cache.kvlite.dao.FeatureFlags

/** A step of the app's start: [execute] runs it; the flags that the steps keep are saved with the app's flags. */
abstract class InitTask {

    abstract fun execute()

    companion object {
        @JvmStatic
        fun saveFlag(key: String, value: Boolean) {
            FeatureFlags.putBoolean(key, value)
        }
    }
}
