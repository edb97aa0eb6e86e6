package app.cleanup.ui.listener

import app.model2.FileItem
import common.base.util.compare.Comparisons
import java.util.Comparator

/**
 * 升序排序
 */
class AscendingItemComparator : Comparator<FileItem> {

    override fun compare(o1: FileItem, o2: FileItem): Int {
        return Comparisons.compareValues(o1.fileLength,o2.fileLength)
    }
}
