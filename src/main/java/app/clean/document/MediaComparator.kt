/*
 * Orders media items by ascending startTime, with nulls first.
 */
package app.clean.document

import app.func.MediaItem

class MediaComparator : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
