/*
 * Sorts file items by descending createdTime by passing the two items to compareValues in swapped
 * order.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import kotlin.comparisons.compareValues

class FrequencyDescComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem) =
        compareValues(o2.createdTime, o1.createdTime)
}
