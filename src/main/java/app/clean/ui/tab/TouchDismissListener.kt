/*
 * Closes the sort popup on a touch outside it, returning false so the event is not consumed.
 */
package app.clean.ui.tab

import android.view.MotionEvent
import android.view.View

class TouchDismissListener(val popup: SortPopupWindow) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action ==  MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss()
        }
        return false
    }
}
