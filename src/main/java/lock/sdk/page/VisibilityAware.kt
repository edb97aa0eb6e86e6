package lock.sdk.page

/** A page outside the app that knows whether it is seen; the higher [getPriority], the more it counts. */
interface VisibilityAware {
    fun onVisibleChanged(shown: Boolean)

    fun isPageVisible(): Boolean

    fun getPriority(): Int
}
