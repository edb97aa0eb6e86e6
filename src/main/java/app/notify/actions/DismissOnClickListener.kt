package app.notify.actions

import android.view.View

internal class DismissOnClickListener(
    private val dialog: PermissionDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}
