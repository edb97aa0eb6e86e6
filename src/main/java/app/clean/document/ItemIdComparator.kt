/*
 * Orders items by ascending endTime; arguments that are not MediaItem fail the cast.
 */
package app.clean.document

import app.func.MediaItem

class ItemIdComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as MediaItem).endTime, (o2 as MediaItem).endTime
        )
    }
}
