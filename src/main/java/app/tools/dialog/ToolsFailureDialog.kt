/*
 * Shows a cancelable dialog inflated from the tools-failure layout, whose button cancels it, and
 * the back key can close it as well.
 */
package app.tools.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.LayoutIds
import app.ViewIds

object ToolsFailureDialog {
    @JvmStatic
    fun show(context: Context) {
        val root = View.inflate(context, LayoutIds.cleanupx_open_tools_failure, null)
        val close = root.findViewById<View>(ViewIds.button) as Button
        val dialog = AlertDialog.Builder(context)
            .setView(root)
            .setCancelable(true)
            .create()
        dialog.show()
        close.setOnClickListener { dialog.cancel() }
    }
}
