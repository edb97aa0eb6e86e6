package runtime.lang.internal

/** Kotlin's null checks of values, as the compiled Java callers name them: a null value throws with its name. */
object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
