/*
 * Shows short toast messages.
 */
package app.ui.anim

import android.content.Context
import android.widget.Toast

object AnimUtils {
    /** Shows [message] briefly (a toast). */
    fun showMessage(context: Context, message: String) {
        // A toast needs a Looper thread, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
