/*
 * Orders FileItems by fileLength, largest first: the operands are swapped, so 500 sorts before 20.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import java.util.Comparator

/**
 * 比较器，用于将 FileItem 列表按照文件长度降序排序。
 */
class NameSortComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        return compareValues(o2.fileLength, o1.fileLength)
    }
}
