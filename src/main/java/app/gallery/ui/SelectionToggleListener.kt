/*
 * Toggles a tapped recycled item in the shared selection store. It copies the current selection,
 * adds the item if it is absent or removes it if present, then publishes the new list.
 */
package app.gallery.ui

import android.view.View
import app.cleanup.adapter2.RecycledItemAdapter
import app.recycle.db.entity.RecycledItem
import app.gallery.job.SelectionStore

class SelectionToggleListener : RecycledItemAdapter.OnItemClickListener<RecycledItem> {

    override fun onItemClick(
        v: View,
        pos: Int,
        item: RecycledItem
    ) {
        val store = SelectionStore.getInstance()
        val currentList = ArrayList<RecycledItem>()
        // A null current value starts from an empty selection.
        store.items.value?.let { currentList.addAll(it) }

        if (!currentList.contains(item)) {
            currentList.add(item)
        } else {
            currentList.remove(item)
        }

        store.items.value = currentList
    }
}
