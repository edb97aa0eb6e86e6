/*
 * On click, finishes the toolbar's screen, but only when the toolbar's context is an Activity
 * itself.
 */
package app.clean.ui.header

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

class BackClickListener(val toolbar: Toolbar) : View.OnClickListener {

    override fun onClick(v: View) {
        if (toolbar.context is Activity) {
            (toolbar.context as Activity).finish()
        }
    }
}
