/*
 * Immutable wrapper around one Boolean with value-based equality. Two flags are equal exactly when
 * their values match, and hashCode maps true to 1 and false to 0.
 */
package app.recycle.util

class BooleanFlag(val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanFlag) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return if (value) 1 else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 18)).append(value)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(-37), 242, builder)
    }
}
