/*
 * Reacts to each MediaSection update by reloading the fragment's items from the selection view
 * model, logging a user action when there are none, and showing either the empty view or the
 * content and list. It then reapplies the sort chosen by the fragment's first selected id.
 */
package app.clean.document

import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.clean.cleanup.databinding.MediaSimpleAdBinding
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.crypto.text.TextDecoder
import app.func.MediaSection

class ListVisibilityObserver<T>(val owner: DocumentSortFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val mediaSection = t as MediaSection
        // A null currentItem leaves items null.
        owner.items = (owner.mModel as CleanSelectionViewModel).currentItem?.items
        // The `!= false` test treats null items the same as an empty list.
        if (owner.items?.isEmpty() != false) {
            val eventName = TextDecoder.decode(byteArrayOf(), 7)
            // The tracked parameter depends on selectedCount: one variant for 4, one for 2 and one
            // shared by all other values.
            val paramsDecoded = when ((owner.mModel as CleanSelectionViewModel).selectedCount) {
                4 -> TextDecoder.decode(byteArrayOf(), 17)
                2 -> TextDecoder.decode(byteArrayOf(), 179)
                else -> TextDecoder.decode(byteArrayOf(), 252)
            }
            EventTracker.logUserAction(eventName, paramsDecoded)
            (owner.mBinding as MediaSimpleAdBinding).emptyView.setVisibility(0)
            (owner.mBinding as MediaSimpleAdBinding).contentView.setVisibility(8)
            (owner.mBinding as MediaSimpleAdBinding).recyclerView.setVisibility(8)
        } else {
            (owner.mBinding as MediaSimpleAdBinding).emptyView.setVisibility(8)
            (owner.mBinding as MediaSimpleAdBinding).contentView.setVisibility(0)
            (owner.mBinding as MediaSimpleAdBinding).recyclerView.setVisibility(0)
        }
        // selectedIds must hold at least one element whose value is an Int; the sort runs after
        // either visibility branch.
        val sortMethodId = owner.selectedIds.get(0) as Int
        DocumentSortFragment.applySort(owner, sortMethodId)
    }
}
