package junkdetail.ui

import androidx.lifecycle.MutableLiveData
import app.func.MediaItem
import app.media.config.CacheRecord
import app.ui.base2.BaseViewModel

/**
 * The junk detail page's state: the junk [groups] (one a junk type, its sections as children), the list shown and
 * the size of the checked sections. A group's `pinned` says it is open, its `hidden` that it is checked; a section's
 * `enabled` that it is checked.
 */
class JunkDetailViewModel : BaseViewModel() {

    val groups = mutableListOf<CacheRecord>()

    /** The list shown: each group, followed by its sections while it is open. */
    val itemsLiveData = MutableLiveData<List<Any>>()

    /** The size of the checked sections. */
    val totalSizeLiveData = MutableLiveData<Long>()

    /** True once the checked junk has been handed on to be cleaned. */
    val deletedLiveData = MutableLiveData<Boolean>()

    /** The size of the items ([MediaItem.endTime] holds a junk file's size). */
    fun sumSizes(items: List<MediaItem>): Long = items.sumOf { it.endTime }

    /** Posts the list shown and the checked size again, after the groups or their checks changed. */
    fun refresh() {
        val list = ArrayList<Any>()
        var total = 0L
        for (group in groups) {
            list.add(group)
            val children = group.children ?: emptyList()
            if (group.pinned) list.addAll(children)
            for (child in children) if (child.enabled) total += child.config.timestamp
        }
        itemsLiveData.value = list
        totalSizeLiveData.value = total
    }
}
