package app.tracking

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher

/** Reports a click on [page] as the event [event]. */
fun trackClick(page: Fragment, event: String) = EventDispatcher.logEvent(event)
