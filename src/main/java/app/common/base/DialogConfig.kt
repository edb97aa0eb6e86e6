package app.common.base

/** Sizes of the list pages. */
object DialogConfig {
    /** The gap between the items of a word list, in dp. */
    fun itemSpacing(): Int = 8
}
