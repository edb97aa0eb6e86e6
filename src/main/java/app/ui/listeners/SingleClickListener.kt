package app.ui.listeners

import android.view.View
import app.popup.listener.OnInterceptListener

/**
 * SingleClickListener — OnInterceptListener that fires the underlying click listener
 * only when the intercept param [isPositive] is true.
 *
 * Always returns true.
 */
class SingleClickListener(
    @JvmField val clickListener: View.OnClickListener?
) : OnInterceptListener {

    override fun onIntercept(view: View, isPositive: Boolean): Boolean {
        if (isPositive) {
            clickListener?.onClick(view)
        }
        return true
    }
}
