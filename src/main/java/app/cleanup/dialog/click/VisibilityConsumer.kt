/*
 * Shows or hides the confirm dialog's targetView according to an ad entry's status.
 */
package app.cleanup.dialog.click

import android.view.View
import app.ad.cache.entry.AdEntry
import app.func.Consumer

class VisibilityConsumer<T>(private val host: CleanupConfirmDialog) : Consumer<T> {
    override fun accept(entry: T) {
        // Any T that is not an AdEntry throws ClassCastException here.
        val codeEntry = entry as AdEntry<*>
        // Only ordinals 7 (hide) and 3 (show) act; any other status, such as ordinal 5, leaves the
        // visibility unchanged.
        when (codeEntry.status.ordinal) {
            7 -> {
                host.getBinding().targetView.visibility = View.GONE
            }
            3 -> {
                host.getBinding().targetView.visibility = View.VISIBLE
            }
        }
    }
}
