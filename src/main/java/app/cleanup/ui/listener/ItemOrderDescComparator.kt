/*
 * Orders FileItems by descending fileLength by swapping the arguments; null items throw.
 */
package app.cleanup.ui.listener

import app.model2.FileItem

class ItemOrderDescComparator<T> : Comparator<FileItem> {
    override fun compare(a: FileItem?, b: FileItem?): Int = compareValues(b!!.fileLength, a!!.fileLength)
}
