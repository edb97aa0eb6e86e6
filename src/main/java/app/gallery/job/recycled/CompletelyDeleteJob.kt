/*
 * Permanently removes a recycled item by deleting the file named by its title and then its
 * database row.
 */
package app.gallery.job.recycled

import app.recycle.db.entity.RecycledItem
import app.gallery.job.Task
import app.gallery.viewmodel.RecycledRepository
import app.util.text.FileUtils
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(private var holder: Task.TaskHolder) : Task {

    override fun process(): Boolean {
        val item = holder.value
        if (item is RecycledItem) {
            // The work runs in an IO coroutine, so process returns true before deletion finishes.
            // The row is kept when FileUtils.delete returns false, and any holder value that is
            // not a RecycledItem is ignored.
            GlobalScope.launch(Dispatchers.IO) {
                if (FileUtils.delete(item.title)) {
                    val dao = GalleryDataBase.getInstance().getGalleryDao()
                    RecycledRepository(dao).delete(item)
                }
            }
        }
        return true
    }
}
