/*
 * Orders items newest first by startTime, treating every element as a MediaItem.
 */
package app.clean.document

import app.func.MediaItem
import kotlin.comparisons.compareValues
import java.util.Comparator

/**
 * @Description: 按时间进行降序排序
 */
class ReverseFileComparator<Target> : Comparator<Target> {
    override fun compare(o1: Target?, o2: Target?): Int {
        // Swapped arguments reverse the order, so startTime 5 sorts before 3; a null or
        // non-MediaItem argument fails the cast.
        return compareValues((o2 as MediaItem).startTime, (o1 as MediaItem).startTime)
    }
}
