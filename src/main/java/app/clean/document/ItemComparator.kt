/*
 * Orders media items by ascending startTime. A null item throws through the !! operators.
 */
package app.clean.document

import app.func.MediaItem
import kotlin.comparisons.compareValues

class ItemComparator<T : MediaItem?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1!!.startTime, o2!!.startTime)
    }
}
