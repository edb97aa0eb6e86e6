/*
 * Orders FileItems by ascending fileLength; a null item throws NullPointerException.
 */
package app.cleanup.ui.listener

import app.model2.FileItem

class ItemNameComparator<T> : Comparator<FileItem> {
    override fun compare(a: FileItem?, b: FileItem?): Int = compareValues((a!!.fileLength), (b!!.fileLength))
}
