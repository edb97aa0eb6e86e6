/*
 * Pair of no-argument callbacks for show and dismiss events.
 */
package app.popup.listener

interface PopupLifecycleListener {
    abstract fun onShow()

    abstract fun onDismiss()
}
