package runtime.jvm.internal

/**
 * Kotlin's null checks as the compiled Java listeners of the news and camera pages name them; each hands on to
 * [runtime.lang.internal.NullChecks]: a null value throws with its name.
 */
object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) = runtime.lang.internal.NullChecks.checkNotNull(value, name)

    @JvmStatic
    fun checkNotNullParam(value: Any?, name: String) = checkNotNull(value, name)

    @JvmStatic
    fun checkParameter(value: Any?, name: String) = checkNotNull(value, name)

    @JvmStatic
    fun checkValue(value: Any?, name: String) = checkNotNull(value, name)

    @JvmStatic
    fun checkNotNullValue(value: Any?, name: String) = checkNotNull(value, name)

    @JvmStatic
    fun requireNotNull(value: Any?, name: String) = checkNotNull(value, name)

    /** Kotlin's string concatenation of a text and a value, as the compiled callers name it. */
    @JvmStatic
    fun concat(text: String?, value: Any?): String = text + value

    @JvmStatic
    fun appendFlag(text: String?, value: Any?): String = concat(text, value)
}
