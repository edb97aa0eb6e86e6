/*
 * Orders FileItem objects by largest lastOpened value first, by swapping the arguments passed to
 * compareValues.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import kotlin.comparisons.compareValues
import java.util.Comparator

/**
 * 降序排序
 */
class DescendingItemComparator : Comparator<FileItem> {

    override fun compare(o1: FileItem, o2: FileItem): Int {
        return compareValues(o2.lastOpened,o1.lastOpened)
    }
}
