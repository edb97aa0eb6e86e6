/*
 * Keeps one shared, observable list of selected recycled items. update and remove copy the current
 * list, change the copy and assign it back, so observers always get a new list instance. LiveData
 * setValue must run on the main thread.
 */
package app.gallery.job

import androidx.lifecycle.MutableLiveData
import app.recycle.db.entity.RecycledItem

class SelectionStore {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.NONE) { SelectionStore() }

        fun getInstance(): SelectionStore {
            return lazyInstance
        }

        @get:JvmName("instanceValue")
        val instance get() = lazyInstance

        fun instance() = lazyInstance
    }

    val items = MutableLiveData<List<RecycledItem>>()

    /**
     * With remove true, every element equal to one in list is dropped; otherwise the new items are
     * appended unless already present. For example, [a,b] with [b,c] gives [a,b,c] when adding and
     * [a] when removing.
     */
    fun update(list: List<RecycledItem>, remove: Boolean) {
        val items = mutableListOf<RecycledItem>()
        val oldItems = this.items.value
        if (oldItems != null) {
            items.addAll(oldItems)
        }

        if (remove) {
            items.removeAll(list)
        } else {
            list.forEach { item ->
                if (items.contains(item).not()) items.add(item)
            }
        }

        this.items.value = items
    }

    /**
     * Drops only the first element equal to item, and still publishes a fresh list if nothing
     * matched.
     */
    fun remove(item: RecycledItem) {
        val items = mutableListOf<RecycledItem>()
        val oldItems = this.items.value
        if (oldItems != null) {
            items.addAll(oldItems)
        }
        if (items.contains(item)) {
            items.remove(item)
        }
        this.items.value = items
    }

}
