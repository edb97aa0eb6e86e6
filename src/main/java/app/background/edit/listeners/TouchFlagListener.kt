package app.background.edit.listeners

import android.view.MotionEvent
import android.view.View
import app.background.edit.BackgroundEditActivity

/**
 * Sets the host's `hasChanged` flag when a touch starts (ACTION_DOWN).
 */
class TouchFlagListener(val activity: BackgroundEditActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.hasChanged = true
        }
        // Return false so the event is not consumed.
        return false
    }
}
