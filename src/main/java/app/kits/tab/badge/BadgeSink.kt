/*
 * Receives badge state, either as a visibility flag or a count.
 */
package app.kits.tab.badge

/**
 * 角标显示接口
 */
interface BadgeSink {
    fun setBadge(visible: Boolean)
    fun setBadge(count: Int)
}
