/*
 * Dismisses the folder popup when a touch lands outside it, logging the event first.
 */
package bg.folder.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.crypto.xor.StringDecoder

class OutsideTouchListener(val popup: FolderPopupWindow) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 119))
            popup.dismiss()
        }
        // Returning false leaves the event unconsumed, so the popup's own touch handling still
        // runs.
        return false
    }
}
