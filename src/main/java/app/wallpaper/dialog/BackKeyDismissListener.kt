package app.wallpaper.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Consumes the back key so it cannot close the dialog. */
class BackKeyDismissListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return KeyEvent.KEYCODE_BACK == keyCode
    }
}
