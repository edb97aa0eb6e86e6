/*
 * Copies each emitted list of recycled items into the fragment's allItems. It then shows either
 * the empty container or the list views, depending on whether that list is empty. Finally it hands
 * allItems to the adapter and redraws it.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer
import app.recycle.db.entity.RecycledItem

class PreviewListObserver2<T>(
    private val host: RecycledFragment
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val list = value as List<RecycledItem>
        host.allItems.clear()
        host.allItems.addAll(list)

        // An empty list shows only emptyContainer; any non-empty list hides it and shows
        // emptyView, emptyText and the recycler.
        if (host.allItems.isEmpty()) {
            host.binding.emptyContainer.visibility = View.VISIBLE
            host.binding.emptyView.visibility = View.GONE
            host.binding.emptyText.visibility = View.GONE
            host.binding.recyclerView.visibility = View.GONE
        } else {
            host.binding.emptyContainer.visibility = View.GONE
            host.binding.emptyView.visibility = View.VISIBLE
            host.binding.emptyText.visibility = View.VISIBLE
            host.binding.recyclerView.visibility = View.VISIBLE
        }

        host.adapter.items = host.allItems
        host.adapter.notifyDataSetChanged()
    }
}
