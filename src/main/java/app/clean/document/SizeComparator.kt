/*
 * Orders MediaItems by startTime in descending order, so later items sort first.
 */
package app.clean.document

import app.func.MediaItem

class SizeComparator<T> : Comparator<MediaItem> {

    override fun compare(item1: MediaItem, item2: MediaItem): Int {
        return compareValues(item2.startTime, item1.startTime)
    }
}
