package app.core.content.document.layout

data class Pair2(val first: Stamp, val second: Revision) {
    /** The day's record ([first]), as the quiz page names it. */
    val record: Stamp get() = first
}
