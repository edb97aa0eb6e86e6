package app.ui.listeners

import android.view.View
import app.popup.listener.OnInterceptListener

/**
 * DualClickListener — OnInterceptListener that dispatches to positive/negative click listeners
 * based on the boolean flag passed to [onIntercept].
 *
 * When the flag is true → calls [positiveListener]
 * When the flag is false → calls [negativeListener]
 *
 * Always returns true.
 */
class DualClickListener(
    @JvmField val positiveListener: View.OnClickListener?,
    @JvmField val negativeListener: View.OnClickListener?
) : OnInterceptListener {

    override fun onIntercept(view: View, isPositive: Boolean): Boolean {
        if (isPositive) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        return true
    }
}
