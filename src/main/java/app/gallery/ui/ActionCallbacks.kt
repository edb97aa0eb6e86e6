/*
 * Adapts two caller-supplied lambdas to CleanupConfirmDialog.CleanupActions, so the dialog's
 * delete event runs deleteAction and its confirm event runs previewAction.
 */
package app.gallery.ui

import app.cleanup.dialog.click.CleanupConfirmDialog

class ActionCallbacks(
    private val deleteAction: () -> Unit,
    private val previewAction: () -> Unit,
) : CleanupConfirmDialog.CleanupActions {
    override fun delete() {
        deleteAction.invoke()
    }

    override fun onConfirm() {
        previewAction.invoke()
    }
}
