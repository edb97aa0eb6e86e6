package app.clean.document

import androidx.lifecycle.Observer
import app.cleanup.resources.CleanupDrawableIds
import app.support.format.core.TextBuilders
import app.crypto.xor.StringDecoder

/**
 * Observer for the list of selected items.
 * Updates the header count and the select-all box, then refreshes the adapter.
 */
class SelectAllObserver<T>(
    val host: CyleLorFragment
) : Observer<List<T>> {

    override fun onChanged(selected: List<T>) {
        val binding = CyleLorFragment.bindingOf(host)

        // Header shows the selected count with a unit that depends on the media type
        when (host.mediaType) {
            StringDecoder.decode(byteArrayOf(), 128) -> {
                val headerText = binding.headerText
                headerText.text = TextBuilders.labelBuilder(byteArrayOf(), 16, headerText)
                    .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 70))
                    .append(selected.size).append('张').toString()
            }
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 23) -> {
                val headerText = binding.headerText
                headerText.text = TextBuilders.prefixBuilder(byteArrayOf(), 22, headerText)
                    .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 123))
                    .append(selected.size).append('个').toString()
            }
        }

        // The select-all box is checked only when every item is selected
        val allItems = host.items
        if (selected.isNotEmpty() && allItems != null && selected.size == allItems.size) {
            binding.selectBox.setBackgroundResource(CleanupDrawableIds.cleanup_box_select_all_selet)
            host.isEditMode = true
        } else {
            binding.selectBox.setBackgroundResource(CleanupDrawableIds.cleanup_box_select_all_nor)
            host.isEditMode = false
        }

        host.adapter.notifyDataSetChanged()
    }
}
