/*
 * Orders media items by ascending endTime. A null argument throws NullPointerException at !!.
 */
package app.clean.document

import app.func.MediaItem

private class MediaSizeComparator : Comparator<MediaItem?> {
    override fun compare(a: MediaItem?, b: MediaItem?): Int {
        return compareValues(a!!.endTime, b!!.endTime)
    }
}
