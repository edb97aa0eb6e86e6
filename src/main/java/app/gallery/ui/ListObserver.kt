package app.gallery.ui

import androidx.lifecycle.Observer
import app.recycled.RecycledActivity

class ListObserver<T>(private val target: RecycledActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<T>
        target.allItems.clear()
        target.allItems.addAll(items)
        RecycledActivity.refreshItems(target)
    }
}
