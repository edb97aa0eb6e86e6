/*
 * Copies a clicked Label's value and name into the activity as the current selection, sets
 * selectedType from the label's extra, then calls applySelection.
 */
package app.gallery.ui

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.gallery.media.model.Label

class ItemBinder(private val holder: ListUpdateObserver<*>) : BaseRecyclerAdapter.ItemClickListener<Label> {
    override fun onItemClick(itemView: View?, position: Int, data: Label?) {
        // The label must not be null, or this throws.
        val item = data!!
        holder.activity.selectedValue = item.value
        holder.activity.selectedType = when {
            // The checks run in order: an extra containing the first string wins over hasExtra(),
            // and the last string is the fallback.
            item.extra.contains(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 53)) -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 69)
            item.hasExtra() -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 154)
            else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50)
        }
        holder.activity.selectedName = item.name
        holder.activity.applySelection()
    }
}
