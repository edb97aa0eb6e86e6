/*
 * Observes the selected items of a DocumentSortFragment and rewrites its item-count label, ending
 * with the selection size and '个'. It also swaps the select-all box background and sets
 * selectionMode according to whether every item is selected.
 */
package app.clean.document

import androidx.lifecycle.Observer
import app.clean.R

class SelectedCountObserver<T>(private val fragment: DocumentSortFragment) : Observer<T> {

    override fun onChanged(it: T) {
        val selectedItems = it as List<*>
        val tvItemCount = fragment.mBinding.tvItemCount
        tvItemCount.text = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooOOO0(byteArrayOf(), 122, tvItemCount)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 6)).append(selectedItems.size)
            .append('个').toString()
        val selectedItemsSize = selectedItems.size
        val allImagesList = fragment.items

        // All-selected needs a non-empty selection whose size equals the size of items, with a
        // null items list counted as 0. So 3 selected of 3 items turns selectionMode on, while 0
        // of 0 leaves it off.
        if (selectedItems.isNotEmpty() && selectedItemsSize == (allImagesList?.size ?: 0)) {
            fragment.mBinding.lin.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            fragment.selectionMode = true
            // Both branches refresh the whole adapter so that every row redraws with the new
            // selectionMode.
            fragment.getAdapter().notifyDataSetChanged()
        } else {
            fragment.mBinding.lin.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            fragment.selectionMode = false
            fragment.getAdapter().notifyDataSetChanged()
        }
    }
}
