package app.media.config

import app.media.config.GridSize as ResourceVariant

/**
 * Represents a resource entry of the configuration.
 *
 * ResourceEntry holds the name and path of a resource together with three
 * optional variants of it.
 *
 * @property name The name of the resource, representing its identifier.
 * @property path The path to the resource within the configuration.
 * @property small The small variant, if any.
 * @property medium The medium variant, if any.
 * @property large The large variant, if any.
 */
class ResourceEntry(
    /**
     * The name of the resource.
     */
    val name: String,
    /**
     * The path associated with the resource.
     */
    val path: String,
    val small: ResourceVariant?,
    val medium: ResourceVariant?,
    val large: ResourceVariant?
) {

    /**
     * Compares the given object with this ResourceEntry for equality.
     *
     * @param other The object to compare with this ResourceEntry.
     * @return True if the given object is equal to this ResourceEntry, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceEntry) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false

        return true
    }

    /**
     * Computes the hash code for the ResourceEntry instance.
     *
     * This method generates a hash code by combining the hash codes of the 
     * `name`, `path`, and the small, medium and large variants. It is used
     * to ensure consistent behavior in hash-based collections.
     *
     * @return The calculated hash code for this ResourceEntry instance.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (small?.hashCode() ?: 0)
        result = 31 * result + (medium?.hashCode() ?: 0)
        result = 31 * result + (large?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 194)).append(name)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 139)).append(path)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 240)).append(small)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 212)).append(medium)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 232)).append(large)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(37), 12, builder)
    }
}
