package app.util.text

/** A value that is kept for [ttlMillis] after it is set; [get] gives null once that time is over. */
class ExpiringValue<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var setAt = 0L

    @Synchronized
    fun get(): T? = if (System.currentTimeMillis() - setAt < ttlMillis) value else null

    @Synchronized
    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
