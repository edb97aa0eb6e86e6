/*
 * Consumes Back key events, both down and up, so the dialog never sees Back.
 */
package app.keys

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener2 : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }
}
