/*
 * Click callback for a View that returns a Boolean result.
 */
package app.popup.listener

import android.view.View

interface OnViewClickListener {
    fun onClick(view: View): Boolean
}
