package com.sdk.core.stats.event

import app.lifecycle2.EventDispatcher

/** Reports a named event to the app's event trackers. */
object CommonUtils {
    fun onEvent(name: String) = EventDispatcher.logMessage(name)
}
