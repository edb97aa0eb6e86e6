/*
 * Callbacks through which a pager layout reports page selection, idle and change events.
 */
package app.wallpaper.detail.popup

interface PageStateCallback {
    fun onPageSelected(isRightScroll: Boolean, position: Int)

    fun onPageIdle()

    fun onPageChanged(position: Int, isNext: Boolean)
}
