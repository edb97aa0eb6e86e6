/*
 * Click listener that finishes the context when it is an Activity; otherwise, including null,
 * clicks do nothing.
 */
package app.clean.ui.header

import android.app.Activity
import android.content.Context
import android.view.View

class CloseActivityListener(header: JunkCleanHeader?, val context: Context?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (context is Activity) context.finish()
    }
}
