/*
 * Replaces the activity's allItems with each list that LiveData delivers, then calls
 * RecycledActivity.refreshItems.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.recycled.RecycledActivity
import app.recycle.db.entity.RecycledItem

class ListObserver(private val target: RecycledActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<RecycledItem>
        target.allItems.clear()
        target.allItems.addAll(items)
        RecycledActivity.refreshItems(target)
    }
}
