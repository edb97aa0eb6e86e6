/*
 * Orders FileItems newest first by swapping the operands, so createdTime 200 sorts before 100.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import java.util.Comparator

/**
 * 用于对 FileItem 列表排序的比较器。
 * 按照创建时间降序排列，越晚创建排在越前。
 */
class ItemRankComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        return compareValues(o2.createdTime, o1.createdTime)
    }
}
