/*
 * Orders FileItems by ascending lastOpened; a null item throws NullPointerException.
 */
package app.cleanup.ui.listener

import app.model2.FileItem

class ItemPriorityComparator<T> : Comparator<FileItem> {
    override fun compare(a: FileItem?, b: FileItem?): Int = compareValues(a!!.lastOpened, b!!.lastOpened)
}
