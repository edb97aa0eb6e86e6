package app.cleanup.ui.listener

import app.model2.FileItem
import common.base.util.compare.Comparisons
import java.util.Comparator

/**
 * 降序排序
 */
class DescendingItemComparator : Comparator<FileItem> {

    override fun compare(o1: FileItem, o2: FileItem): Int {
        return Comparisons.compareValues(o2.lastOpened,o1.lastOpened)
    }
}
