/*
 * Toggles one resource in the selection when its row is tapped, adding it only while the selection
 * is smaller than the source's size. It then passes the item's source index, or -1 if the item is
 * absent, to onCountChanged and to select.
 */
package app.notify.ui

import android.view.View
import app.model.ResourceInfo
import app.lottie.ui.ItemList

class SelectClickListener(
    private val store: ItemList<ResourceInfo>,
    private val item: ResourceInfo,
    private val adapter: NotifyAdapter,
    boundItem: ResourceInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (store.items.contains(item)) store.items.remove(item)
        else if (store.items.size < store.source.size()) store.items.add(item)
        val idx = store.source.getItems().indexOf(item)
        adapter.onCountChanged(idx)
        store.source.select(idx)
    }
}
