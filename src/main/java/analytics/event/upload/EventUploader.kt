package analytics.event.upload

import app.lifecycle2.EventDispatcher

/** Sends an analytics event with its parameters: hands it to the app's event dispatcher, which tells its trackers. */
object EventUploader {
    fun sendEvent(eventName: String, params: Map<String, String>) = EventDispatcher.dispatchEvent(eventName, params)
}
