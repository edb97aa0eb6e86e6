/*
 * Carries a result code, an optional message and an optional value of type T, and success means
 * code zero. Equality, hashing and the text form all use these three fields.
 */
package app.func

class ApiResult<T>(
    @JvmField var code: Int,
    @JvmField var message: String? = null,
    @JvmField var value: T? = null,
) {
    val isSuccess: Boolean
        get() = code == 0
    /**
     * Two results are equal only when code, message and value all match, and value is compared
     * with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResult<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (value != other.value) return false
        return true
    }
    /**
     * Folds the three fields with multiplier 31, and null counts as 0; code 1 with no message or
     * value gives 31*1 = 31, then 31*31 = 961.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0oOoooO(
            StringBuilder()
                .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 153)).append(code)
                .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 183))
                .append(message)
                .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 108)),
            value,
            ')'
        )
    }
    companion object
}
