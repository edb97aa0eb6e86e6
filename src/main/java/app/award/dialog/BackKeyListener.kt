/*
 * Consumes back-key events, both down and up, so the dialog cannot be dismissed with back, while
 * every other key passes through.
 */
package app.award.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
