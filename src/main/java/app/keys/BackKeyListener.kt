/*
 * Consumes only the back key: onKey returns true for it and false for every other key.
 */
package app.keys

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 键盘事件接收器
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
