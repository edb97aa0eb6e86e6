package app.ui.listeners

import app.func.Consumer
import app.popup.listener.PopupLifecycleListener

/**
 * DialogCallbacks — a PopupLifecycleListener that forwards show/dismiss lifecycle
 * events to separate Consumer callbacks.
 *
 * [showCallback] receives true when the dialog appears.
 * [dismissCallback] receives true when the dialog closes.
 */
class DialogCallbacks(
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
