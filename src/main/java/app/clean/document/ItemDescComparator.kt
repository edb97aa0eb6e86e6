package app.clean.document

import app.func.MediaItem

/**
 * Orders media items by end time, descending.
 */
class ItemDescComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as MediaItem).endTime, (o1 as MediaItem).endTime)
    }

}
