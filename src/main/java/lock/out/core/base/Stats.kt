package lock.out.core.base

import app.lifecycle2.EventDispatcher

/** The lock page's event reports: they go to the app's [EventDispatcher]. */
object Stats {
    @JvmStatic
    fun track(event: String, params: Map<String, String>) = EventDispatcher.logEvent(event, params)

    @JvmStatic
    fun trackEvent(event: String) = EventDispatcher.logEvent(event, emptyMap())
}
