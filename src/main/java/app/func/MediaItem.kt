/*
 * Describes one media entry by its text tags, disc and track numbers, time range, URL or Uri, and
 * an optional queue Item with a position in it. Equality and hashing cover every property.
 */
package app.func

import android.net.Uri
import app.gallery.media.model.Item

/**
 * Every property is a mutable var with a default, so MediaItem() is valid; position starts at -1,
 * and queue and uri start at null.
 */
class MediaItem(
    var title: String = "",
    var trackNumber: Int = 0,
    var discNumber: Int = 0,

    var artist: String = "",
    var album: String = "",

    var startTime: Long = 0L,
    var endTime: Long = 0L,

    var url: String = "",
    var queue: Item? = null,
    var position: Int = -1,
    var uri: Uri? = null,
) {
    /**
     * Compares all eleven properties; queue and uri use their own equals, and null equals only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false
        return title == other.title &&
                trackNumber == other.trackNumber &&
                discNumber == other.discNumber &&
                artist == other.artist &&
                album == other.album &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                url == other.url &&
                queue == other.queue &&
                position == other.position &&
                uri == other.uri
    }

    /**
     * Uses the same eleven properties in the same order as equals, so equal items hash equally;
     * because all are vars, changing one after the item is stored as a hash set entry or map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + discNumber
        result = 31 * result + artist.hashCode()
        result = 31 * result + album.hashCode()
        // Long hashCode folds the high and low 32 bits together, so times beyond the Int range
        // still affect the result.
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (queue?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    // startTime, queue, position and uri are not part of the text form
    override fun toString(): String {
        return o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 201) + title +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 182) + trackNumber +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 184) + discNumber +
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 189) + artist +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 123) + album +
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 80) + endTime +
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 209) + url
    }
}
