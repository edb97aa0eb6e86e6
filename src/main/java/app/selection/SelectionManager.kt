package app.selection

import androidx.lifecycle.MutableLiveData
import app.crypto.xor.StringDecoder
import app.func.MediaItem

class SelectionManager {
    val liveSelection = MutableLiveData<List<MediaItem>>()
    val selectedItems = ArrayList<MediaItem>()

    fun removeItem(item: MediaItem) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        }
        liveSelection.value = selectedItems
    }

    fun setItems(items: List<MediaItem>, clear: Boolean) {
        // With clear set, the given items are removed first and appended again at the end
        if (clear) {
            selectedItems.removeAll(items)
        }
        for (item in items) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item)
            }
        }
        liveSelection.value = selectedItems
    }

    fun clearSelection() {
        selectedItems.clear()
        liveSelection.value = selectedItems
    }

    fun toggleItem(item: MediaItem) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        liveSelection.value = selectedItems
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.NONE) { SelectionManager() }

        /** The same [instance], under the name some callers ask for it by. */
        @JvmName("sharedInstance")
        fun getInstance() = instance

        init {
            // Decoded once when the class is initialised; the result is unused
            StringDecoder.decode(byteArrayOf(), 68)
        }
    }
}
