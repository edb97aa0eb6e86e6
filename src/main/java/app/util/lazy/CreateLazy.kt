package app.util.lazy

/** A lazily created, thread-safe value, as the loaders' singletons hold themselves. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
