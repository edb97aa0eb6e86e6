package app.core.lib.base.common.data

/** The state of a loaded value, as a page's live data holds it (`GalleryState.groups`): its value, if any, and
 * whether the page should take it up. */
open class DataState<T> {
    open val payload: T? get() = null

    open fun shouldUpdate(): Boolean = false
}
