/*
 * Removes the currently previewed item when the view is clicked. A coroutine on GlobalScope runs a
 * RemoveItemJob for the item at currentIndex through a new SerialExecutor. It then switches to the
 * main thread, drops that item from the shared SelectionStore, posts BooleanFlag(true) on EventBus
 * and opens a dialog.
 */
package app.gallery.ui

import android.view.View
import app.recycle.util.BooleanFlag
import app.gallery.job.SelectionStore
import app.gallery.job.SerialExecutor
import app.gallery.job.Task
import app.gallery.job.recycled.ItemHolder
import app.gallery.job.recycled.RemoveItemJob
import gallery.preview.GalleryPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PreviewClickListener(
    private val activity: GalleryPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        GlobalScope.launch {
            val handler = SerialExecutor()
            // The holder wraps the item at currentIndex as read when the coroutine starts, and
            // only its value is handed to the job.
            val holder = ItemHolder(activity.previewItems[activity.currentIndex])

            // Run the removal job for the current item
            handler.execute(
                RemoveItemJob(
                    holder = Task.TaskHolder(
                        value = holder.value
                    )
                )
            )

            withContext(Dispatchers.Main) {
                val removedItem = activity.previewItems[activity.currentIndex]
                SelectionStore.getInstance().remove(removedItem)
                EventBus.getDefault().post(BooleanFlag(true))
                // Both callbacks are empty lambdas, so the dialog's choices trigger nothing
                // further here.
                GalleryPreviewActivity.showDialog(
                    activity,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(
                        byteArrayOf(),
                        31
                    ), {  }, {  })
            }


        }




    }
}
