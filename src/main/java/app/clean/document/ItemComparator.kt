package app.clean.document

import app.func.MediaItem
import common.util.sort.compare.ComparisonUtils

class ItemComparator<T : MediaItem?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ComparisonUtils.compareValues(o1!!.startTime, o2!!.startTime)
    }
}
