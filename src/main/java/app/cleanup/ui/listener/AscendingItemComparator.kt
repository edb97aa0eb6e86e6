/*
 * Orders FileItem objects by fileLength, smallest first; compareValues returns zero for equal
 * lengths.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import kotlin.comparisons.compareValues
import java.util.Comparator

/**
 * 升序排序
 */
class AscendingItemComparator : Comparator<FileItem> {

    override fun compare(o1: FileItem, o2: FileItem): Int {
        return compareValues(o1.fileLength,o2.fileLength)
    }
}
