/*
 * On delete, passes the captured items to SelectionStore with true and posts BooleanFlag(true) on
 * the default EventBus. onConfirm does nothing.
 */
package app.gallery.ui

import app.cleanup.dialog.click.CleanupConfirmDialog.CleanupActions
import app.gallery.job.SelectionStore
import app.recycle.util.BooleanFlag
import app.recycle.db.entity.RecycledItem

class ListDeleter(private val items: List<RecycledItem>) : CleanupActions {
    override fun delete() {
        SelectionStore.instance.update(items, true)
        org.greenrobot.eventbus.EventBus.getDefault().post(BooleanFlag(true))
    }

    override fun onConfirm() {}
}
