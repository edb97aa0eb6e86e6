/*
 * Ties a list of MediaSection entries to an owner KeyValue and a creation time, and compares and
 * hashes by all three.
 */
package app.func

class Playlist(
    var owner: KeyValue? = null,
    var createdAt: Long = 0L,
    var sections: List<MediaSection>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false
        return owner == other.owner && createdAt == other.createdAt && sections == other.sections
    }

    override fun hashCode(): Int {
        // owner and sections are nullable; Kotlin's hashCode on a null reference returns 0, so a
        // missing owner or section list adds 0.
        var result = owner.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 1)).append(owner)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 151)).append(createdAt)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 34)).append(sections)
        // The text built from owner, creation time and sections goes to a helper, and the helper's
        // result is what toString returns.
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(65), 104, builder)
    }

}
