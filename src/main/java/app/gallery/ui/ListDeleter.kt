package app.gallery.ui

import app.cleanup.dialog.click.CleanupActions
import app.gallery.job.SelectionStore
import app.recycle.util.BooleanFlag

class ListDeleter(private val items: List<*>) : CleanupActions {
    override fun delete() {
        SelectionStore.instance.update(items, true)
        oOoo0o0o.o00Oo.oOo00Oo.oOOoooOo.o00Oo().oO0O000o(BooleanFlag(true))
    }

    override fun onConfirm() {}
}
