/*
 * Applies the sort for an emitted value only when fragment.selectedIds contains it, and ignores
 * any other value.
 */
package app.clean.document

import androidx.lifecycle.Observer

class SelectionObserver(private val fragment: DocumentSortFragment) : Observer<Int> {
    override fun onChanged(value: Int?) {
        if (fragment.selectedIds.contains(value)) {
            DocumentSortFragment.applySort(fragment, value!!)
        }
    }
}
