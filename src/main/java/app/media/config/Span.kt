package app.media.config

/**
 * A pair of marker strings with a start and an end index.
 *
 * Both indices are -1 until they are set.
 *
 * @param prefix The string that marks the beginning of the span.
 * @param suffix The string that marks the end of the span.
 */
class Span(
    /**
     * The prefix string used in the span definition.
     */
    val prefix: String,
    /**
     * The suffix string used to mark the end of a span.
     */
    val suffix: String
) {
    /**
     * The starting index for the span.
     */
    var startIndex: Int = -1

    /**
     * The end index of the span.
     */
    var endIndex: Int = -1

    /**
     * Compares this Span with another object for equality.
     *
     * @param other The object to compare with this Span.
     * @return true if the other object is a Span and has the same prefix and suffix as this Span; false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Span) return false

        if (prefix != other.prefix) return false
        if (suffix != other.suffix) return false

        return true
    }

    /**
     * Generates a hash code for the Span based on its prefix and suffix.
     *
     * @return The computed hash code as an integer.
     */
    override fun hashCode(): Int {
        var result = prefix.hashCode()
        result = 31 * result + suffix.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 54)).append(prefix)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 227))
            .append(suffix)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(-56), 225, builder)
    }
}
