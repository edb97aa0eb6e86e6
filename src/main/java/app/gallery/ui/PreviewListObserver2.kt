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

        if (host.allItems.isEmpty()) {
            host.getBinding().emptyContainer.visibility = View.VISIBLE
            host.getBinding().emptyView.visibility = View.GONE
            host.getBinding().emptyText.visibility = View.GONE
            host.getBinding().recyclerView.visibility = View.GONE
        } else {
            host.getBinding().emptyContainer.visibility = View.GONE
            host.getBinding().emptyView.visibility = View.VISIBLE
            host.getBinding().emptyText.visibility = View.VISIBLE
            host.getBinding().recyclerView.visibility = View.VISIBLE
        }

        host.adapter.setItems(host.allItems)
        host.adapter.notifyDataSetChanged()
    }
}
