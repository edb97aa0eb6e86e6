/*
 * Closes the given PermissionDialogFragment on click. It uses dismissAllowingStateLoss, so
 * dismissing does not throw after the host's state has been saved.
 */
package app.notify.actions

import android.view.View

/**
 * 关闭 Dialog 点击事件
 */
class DismissClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
