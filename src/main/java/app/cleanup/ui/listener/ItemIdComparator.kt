/*
 * Orders FileItems by ascending createdTime; a null item throws NullPointerException.
 */
package app.cleanup.ui.listener

import app.model2.FileItem

class ItemIdComparator<T> : Comparator<FileItem> {
    override fun compare(a: FileItem?, b: FileItem?): Int = compareValues(a!!.createdTime, b!!.createdTime)
}
