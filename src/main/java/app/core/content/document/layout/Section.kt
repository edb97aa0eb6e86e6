package app.core.content.document.layout

import app.database.model.Record

data class Section(val offset: Int, val length: Int, val start: Record, val end: Record,
                   val title: String?, val headers: MutableList<Header>, val tags: MutableList<Label>) {
    /** The quiz page's names: the 4x4 board's places ([headers]) and the open place's row ([length]) and column ([offset]). */
    val slots: MutableList<Header> get() = headers
    val row: Int get() = length
    val column: Int get() = offset
}
