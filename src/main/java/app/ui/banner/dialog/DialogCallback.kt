/*
 * Callback for a dialog host that moves between view factories, selects one, and closes.
 */
package app.ui.banner.dialog

import app.ad.click.ViewFactory

interface DialogCallback {
    fun onPrepareAction(host: DialogHost, from: ViewFactory, to: ViewFactory): Boolean

    fun onActionSelected(host: DialogHost, action: ViewFactory): Boolean

    fun close()
}
