/*
 * Observer for image configuration updates. It publishes the types to the view model, logs the
 * first image, gives the image list to the adapter and then rebuilds the activity's selection map.
 */
package app.background.edit.listeners

import O000O00O.o0oO0Ooo.oOo00Oo
import android.util.Log
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.util.text.codec.StringCodec
import app.model5.ImageConfig
import app.model5.ModelItem

class GroupedListObserver(private val activity: BackgroundEditActivity) : Observer<ImageConfig> {
    override fun onChanged(list: ImageConfig) {
        val viewModel = activity.viewModel
        viewModel.publishTypes(list)
        Log.d(oOo00Oo.o0OoOO(byteArrayOf(), 76), StringCodec.decode(byteArrayOf(), 60) + list.images?.firstOrNull() + " ")
        activity.adapter.setList(list.images)
        val map = HashMap<Int, List<Int>>()
        // A null list gives an empty map. groupBy keeps the order in which types first appear, so
        // the ranges match adapter positions only when items of one type are contiguous. For
        // example, groups of sizes 3 and 2 give {0:[0,3], 1:[3,5]}.
        val grouped = list.images.orEmpty().groupBy(ModelItem::type)
        var startPosition2 = 0
        // maps each type group's index to its [start, end) range in the list
        grouped.entries.forEachIndexed { index, entry ->
            map[index] = listOf(startPosition2, startPosition2 + entry.value.size)
            startPosition2 += entry.value.size
        }
        activity.selectionMap = map
    }
}
