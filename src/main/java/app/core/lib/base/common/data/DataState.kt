package app.core.lib.base.common.data

/** The state of a loaded value, as a page's live data holds it (`GalleryState.groups`). */
open class DataState<T>
