package app.network.core

/**
 * Holds the implementation that a loader facade hands its calls to; the app's start sets it
 * (`AdManager.instance.delegate = AdDelegateImpl()`), and until then the facade answers "not ready".
 */
open class BaseLoader<T> {
    @JvmField
    var delegate: T? = null

    val pinnedIds: T?
        get() = delegate
}
