package app.ui.listeners

import app.func.Consumer
import app.popup.listener.PopupLifecycleListener

/**
 * DialogShowCallbacks — a PopupLifecycleListener that invokes [showCallback] with
 * true on show and [dismissCallback] with true on dismiss.
 */
class DialogShowCallbacks(
    @JvmField val showCallback: Consumer<Boolean>?,
    @JvmField val dismissCallback: Consumer<Boolean>?
) : PopupLifecycleListener {

    override fun onShow() {
        showCallback?.accept(true)
    }

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }
}
