/*
 * Touch interceptor for an ImagePopupWindow that logs a message and dismisses the popup when a
 * touch lands outside it.
 */
package app.wallpaper.detail.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View

class DismissTouchListener(
    val popup: ImagePopupWindow
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 98),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253)
            )
            popup.dismiss()
        }
        // Returning false passes every event on to the popup's usual handling.
        return false
    }
}
