/*
 * Adapts ContentObserver to a plain function callback, forwarding each change's selfChange flag,
 * dispatched through the given handler.
 */
package app.changebg.compress

import android.database.ContentObserver
import android.os.Handler

typealias ContentChangeCallback = (Boolean) -> Unit

class ContentChangeObserver(
    @JvmField val callback: ContentChangeCallback,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        callback(selfChange)
    }
}
