/*
 * Groups a list of MediaItem entries under a title, subtitle, icon, timestamp, parent KeyValue and
 * sort order. Equality and hashing use all eight properties, and the text form stays short.
 */
package app.func

import android.graphics.drawable.Drawable

/**
 * type defaults to 1 but may be set to null; sortOrder defaults to -1.
 */
class MediaSection(
    var type: Int? = 1,
    var title: String = "",
    var subtitle: String = "",
    var icon: Drawable? = null,
    var timestamp: Long = 0L,
    var parent: KeyValue? = null,
    var items: List<MediaItem>? = null,
    var sortOrder: Int = -1,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSection) return false
        return type == other.type &&
                title == other.title &&
                subtitle == other.subtitle &&
                icon == other.icon &&
                timestamp == other.timestamp &&
                parent == other.parent &&
                items == other.items &&
                sortOrder == other.sortOrder
    }

    /**
     * Starts from type's hash, or 0 when type is null, then folds the other seven properties with
     * multiplier 31 in the same order as equals; items adds the list's own hash, so lists with
     * equal contents give equal values.
     */
    override fun hashCode(): Int {
        var hashCode = type?.hashCode() ?: 0
        hashCode = 31 * hashCode + title.hashCode()
        hashCode = 31 * hashCode + subtitle.hashCode()
        hashCode = 31 * hashCode + (icon?.hashCode() ?: 0)
        hashCode = 31 * hashCode + timestamp.hashCode()
        hashCode = 31 * hashCode + (parent?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (items?.hashCode() ?: 0)
        hashCode = 31 * hashCode + sortOrder
        return hashCode
    }

    override fun toString(): String {
        // Only the item count is printed, not the items themselves; the count is null when items
        // is null.
        var itemsSize = items?.size
        return (o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 171) + type +
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 146) + title +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 43) + subtitle +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 210) + timestamp +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 106) + itemsSize
        )
    }
}
