package app.util.text

/**
 * A value that is kept for [ttlMillis] after it is set; [get] gives null once that time is over. A caller may also
 * write [value] and the time it was set ([updatedAt]) itself.
 */
class ExpiringValue<T>(private val ttlMillis: Long) {
    var value: T? = null
    var updatedAt = 0L

    @Synchronized
    fun get(): T? = if (System.currentTimeMillis() - updatedAt < ttlMillis) value else null

    @Synchronized
    fun set(value: T) {
        this.value = value
        updatedAt = System.currentTimeMillis()
    }
}
