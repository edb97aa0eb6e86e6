package app.cache.store

import app.cache.store2.PageStore
import app.lifecycle2.EventDispatcher

/**
 * Records the app's small state changes and warnings (a permission asked for and granted or refused, an option
 * picked) as events through [EventDispatcher]: a value under its key, or a plain message.
 */
object CacheManager {
    @JvmStatic
    val instance: CacheManager
        get() = this

    fun saveValue(key: String, value: String) {
        EventDispatcher.logEvent(key, mapOf(key to value))
    }

    fun updateValue(key: String, value: String) = saveValue(key, value)

    fun removeValue(key: String) {
        EventDispatcher.logEvent(key, emptyMap())
    }

    fun logEvent(message: String) = EventDispatcher.logMessage(message)

    fun logWarning(message: String) = EventDispatcher.logMessage(message)

    /** Drops the scan loaders that [PageStore] keeps, so the scene started next scans afresh. */
    fun clearCache() = PageStore.instance.entries.clear()
}
