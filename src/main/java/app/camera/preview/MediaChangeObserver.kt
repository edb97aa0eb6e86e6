/*
 * Wraps a lambda as a ContentObserver, passing each change's selfChange flag to it on the supplied
 * handler.
 */
package app.camera.preview

import android.database.ContentObserver
import android.os.Handler

class MediaChangeObserver(
    private val callback: (Boolean) -> Unit,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        callback.invoke(selfChange)
    }
}
