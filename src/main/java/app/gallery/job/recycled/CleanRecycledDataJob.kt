/*
 * Deletes recycled gallery assets older than seven days on a background coroutine, then reports
 * how many went. process() loads the recycled list through the gallery DAO and checks each item's
 * age with DayCounter.daysSince. For each expired item it removes the file named by the item's
 * title, then its database row. An event goes to EventDispatcher only when at least one item was
 * deleted.
 */
package app.gallery.job.recycled

import android.util.Log
import app.crypto.text.TextDecoder
import app.common.event.EventCallHelper
import app.crypto.xor.StringDecoder
import app.gallery.job.Task
import app.ui.span.DayCounter
import app.gallery.viewmodel.RecycledRepository
import app.lifecycle2.EventDispatcher
import app.util.text.FileUtils
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Task {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 124)
        }
    }

    override fun process(): Boolean {
        val dao = GalleryDataBase.instance.getGalleryDao()
        val repository = RecycledRepository(dao)
        GlobalScope.launch(Dispatchers.IO) {
            val assets = repository.dao.getRecycledAssets()
            Log.d(StringDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 230) + assets.size)
            var count = 0
            for (item in assets) {
                val days = DayCounter.daysSince(item.dateTaken)
                // daysSince rounds partial days up, so an item 7.1 days old counts as 8 and is
                // deleted, while one exactly 7.0 days old is kept.
                if (days > 7) {
                    Log.d(StringDecoder.decode(byteArrayOf(), 255), TextDecoder.decode(byteArrayOf(), 85) + item.title)
                    count++
                    FileUtils.delete(item.title)
                    repository.delete(item)
                }
            }
            if (count > 0) {
                val ccc = count.toString()
                val bundle = EventCallHelper.createParams(byteArrayOf(), 201, ccc)
                bundle.put(StringDecoder.decode(byteArrayOf(), 141), ccc)
                val dispatcher = EventDispatcher.instance
                EventCallHelper.send(byteArrayOf(), 87, dispatcher, bundle)
            }
        }
        // Returns before the coroutine finishes, so true says nothing about whether any deletion
        // happened or succeeded.
        return true
    }
}
