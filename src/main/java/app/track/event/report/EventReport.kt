package app.track.event.report

import app.lifecycle2.EventDispatcher

/** Reports this event name, with its parameters, to the app's event trackers. */
fun String.dispatchInside(params: Map<String, String>) = EventDispatcher.dispatchEvent(this, params)
