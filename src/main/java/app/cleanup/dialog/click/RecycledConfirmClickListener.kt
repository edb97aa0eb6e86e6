/*
 * Handles the confirm click of the cleanup dialog. On an IO coroutine it submits a
 * CompletelyDeleteJob for each of the dialog's items. Then, on the main thread, it tells the
 * dialog's listener and dismisses the dialog.
 */
package app.cleanup.dialog.click

import android.view.View
import app.gallery.job.SerialExecutor
import app.gallery.job.Task.TaskHolder as JobParams
import app.gallery.job.recycled.CompletelyDeleteJob
import app.gallery.job.recycled.ItemRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RecycledConfirmClickListener(val fragment: CleanupConfirmDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Queue a delete job per item in the background, then notify and close on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // With an empty items list, no job is submitted, but the listener is still told and
            // the dialog still closes.
            for (item in fragment.items) {
                // Each item gets its own new SerialExecutor instance.
                SerialExecutor().also {
                    it.execute(CompletelyDeleteJob(JobParams(ItemRef(item).value)))
                }
            }
            withContext(Dispatchers.Main) {
                // The listener is optional; if it is null, only the dismiss runs.
                fragment.listener?.delete()
                fragment.dismiss()
            }
        }
    }
}
