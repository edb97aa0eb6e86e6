package app.core.delegate

/** Lazy values: [create] makes one that [init] fills on first use. */
object Lazies {
    fun <T> create(init: () -> T): Lazy<T> = lazy(init)
}
