/*
 * Callback contract taking a View and an intercept flag, returning a Boolean.
 */
package app.popup.listener

import android.view.View

interface OnInterceptListener {
    fun onIntercept(view: View , intercept: Boolean): Boolean
}
