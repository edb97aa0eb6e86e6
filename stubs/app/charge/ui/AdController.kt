package app.charge.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Stand-in for the popup-window helper library that the charging screen's settings popup was built with (not
 * served): the members its callers use, on Android's PopupWindow. [show] builds the popup from [layoutRes] and hands
 * its view to [closeHandler]; [updateState] shows it at a view; [close] hides it.
 */
class AdController {
    /** Sets up the popup's view once it is made. */
    interface Binder {
        fun bind(view: View, controller: AdController)
    }

    /** [Binder] under the name and member that app.charge.ui.CloseNewsBinder implements. */
    interface ViewBinder : Binder {
        fun bindView(view: View, adController: AdController)
        override fun bind(view: View, controller: AdController) = bindView(view, controller)
    }

    /** Whether a touch outside the popup hides it. */
    var autoHide = true
    var context: Context? = null
    /** The view the popup belongs to; the callers show it at a view through [updateState]. */
    var anchor: View? = null
    var layoutRes = 0
    /** Whether the back key hides the popup. */
    var cancelable = true
    var closeHandler: Binder? = null
    var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    fun show() {
        val view = LayoutInflater.from(context!!).inflate(layoutRes, null)
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable).apply {
            isOutsideTouchable = autoHide
            setOnDismissListener(dismissListener)
        }
        closeHandler?.bind(view, this)
    }

    /** Whether the popup is showing. */
    val isEnabled: Boolean
        get() = window?.isShowing == true

    /** Hides the popup (a tap on its button while it shows). */
    fun reload() = close()

    // The same under the names the app.charge.ui listeners call
    fun dismiss() = close()
    fun isReady() = isEnabled
    fun start() = reload()
    fun updateIcon(view: View, yMode: Int, xMode: Int) = updateState(view, yMode, xMode)

    fun close() {
        window?.dismiss()
    }

    /** Shows the popup at [view]: [yMode] 2 below it (otherwise above), [xMode] 0 centred on it (otherwise at its left edge). */
    fun updateState(view: View, yMode: Int, xMode: Int) {
        val popup = window ?: return
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = if (xMode == 0) (view.width - content.measuredWidth) / 2 else 0
        val y = if (yMode == 2) 0 else -(view.height + content.measuredHeight)
        popup.showAsDropDown(view, x, y)
    }
}
