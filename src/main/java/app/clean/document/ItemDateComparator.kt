/*
 * Orders MediaItem values by endTime, passing o2's time before o1's so the order is the reverse of
 * comparing o1 with o2.
 */
package app.clean.document

import app.func.MediaItem
import runtime.coroutines.CoroutineUtils

class ItemDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return CoroutineUtils.compareValues((o2 as MediaItem).endTime, (o1 as MediaItem).endTime)
    }
}
