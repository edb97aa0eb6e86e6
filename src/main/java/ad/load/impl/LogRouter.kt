/*
 * Declares how an ad load request, dialog host and entry consumer resolve to an optional dialog
 * callback, alongside logging switches.
 */
package ad.load.impl

import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer
import app.ui.banner.dialog.DialogCallback
import app.ui.banner.dialog.DialogHost

interface LogRouter {

    /**
     * The nullable result lets an implementation report that no callback applies.
     */
    fun resolve(
        request: AdLoadRequest,
        host: DialogHost,
        callback: Consumer<AdEntry<AdLoadRequest>>,
    ): DialogCallback?

    fun shouldLog(tag: String, callback: Consumer<AdEntry<AdLoadRequest>>): Boolean

    fun enableLogging(enabled: Boolean): Boolean

    fun isEnabled(error: String): Boolean
}
