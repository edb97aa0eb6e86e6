/*
 * Sorts file items by ascending createdTime, comparing the two values with compareValues.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import kotlin.comparisons.compareValues

class FrequencyAscComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem) =
        compareValues(o1.createdTime, o2.createdTime)
}
