/*
 * Shows short, centered toasts built from a custom TextView layout. postToast moves the call to
 * the main thread first, so it can be called from any thread.
 */
package app.ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.base.LayoutRes
import app.base.context.AppContext

/**
 * Built on first use, so no Handler exists until a toast is posted.
 */
private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

object ToastUtils {

    @JvmStatic
    fun showToast(text: CharSequence?) {
        // Null text shows nothing.
        val data = text ?: return
        val toast =
            Toast(AppContext.getAppContext())
        val view = LayoutInflater.from(AppContext.getAppContext())
            .inflate(LayoutRes.base_black_toast, null) as TextView
        view.text = data
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun postToast(text: CharSequence?) {
        mainHandler.value.post { showToast(text) }
    }
}
