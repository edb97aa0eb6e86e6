/*
 * Rebuilds the gallery's item list each time the observed data changes, optionally putting an
 * entry built from a registry value first. It then toggles the empty view and hands the items to
 * the adapter for a full refresh.
 */
package app.gallery

import androidx.lifecycle.Observer
import android.view.View
import app.common.store.RouterRegistry
import app.gallery.media.model.Item
import m.rx.ui.GalleryActivity

class ListChangeObserver<T>(
    private val activity: GalleryActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value is cast and then changed in place, so the prepended item also lands in
        // the observed list itself.
        val list = t as MutableList<Item>
        activity.items.clear()
        if (RouterRegistry.instance == null) {
            RouterRegistry.instance = RouterRegistry(null)
        }
        val registry = RouterRegistry.instance!!
        // When the stored value is 2, an extra item built from the stored path goes first.
        if (registry.getValue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 156)) == 2) {
            val path = registry.getValue(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 119)) as String
            list.add(0, Item(subtitle = path))
        }

        activity.items.addAll(list)
        if (activity.items.isEmpty()) {
            activity.binding.emptyView.visibility = View.VISIBLE
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooOOOOo(byteArrayOf(), 167, activity.binding.recyclerView, 8)
        } else {
            activity.binding.emptyView.visibility = View.GONE
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooOOOOo(byteArrayOf(), 120, activity.binding.recyclerView, 0)
        }
        // The adapter gets the activity's own list, and notifyDataSetChanged redraws every row.
        GalleryActivity.adapterOf(activity).setData(activity.items)
        GalleryActivity.adapterOf(activity).notifyDataSetChanged()
    }
}
