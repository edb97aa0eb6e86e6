/*
 * Dialog key listener that swallows the first back-key press so the loading dialog stays open;
 * other keys pass through.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

internal object LoadingBackKeyListener :
    DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // 屏蔽返回键
            true
        } else false
    }
}
