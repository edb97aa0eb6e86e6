/*
 * Puts a recycled item back into the device media store and then deletes its row from the recycled
 * database. All of this runs synchronously on the calling thread. process returns true in every
 * case.
 */
package app.gallery.job.recycled

import app.base.context.AppContext
import app.crypto.xor.StringDecoder
import app.recycle.db.entity.RecycledItem
import app.gallery.job.Task
import app.gallery.media.source.MediaImageStore
import app.gallery.media.source.MediaInserter
import app.gallery.viewmodel.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase

class RemoveItemJob(private var holder: Task.TaskHolder) : Task {

    override fun process(): Boolean {
        val item = holder.value
        if (item is RecycledItem) {
            // Items with a path are restored through MediaImageStore. Other items are restored
            // through MediaInserter only when their path starts with the decoded prefix. If not,
            // they stay in the database untouched.
            if (item.hasPath()) {
                val inserter = MediaImageStore()
                // title must be non-null here, or the !! throws before the row is deleted.
                inserter.addImageToMediaStore(AppContext.getAppContext(), item.title!!)
                val dao = GalleryDataBase.getInstance().getGalleryDao()
                RecycledRepository(dao).delete(item)
            } else {
                if (item.path?.startsWith(StringDecoder.decode(byteArrayOf(), 181)) == true) {
                    val inserter = MediaInserter()
                    inserter.addToMediaStore(AppContext.getAppContext(), item.title!!)
                    val dao = GalleryDataBase.getInstance().getGalleryDao()
                    RecycledRepository(dao).delete(item)
                }
            }
        }
        return true
    }
}
