package app.core.content.document.layout

import app.database.model.Record

data class Section(val offset: Int, val length: Int, val start: Record, val end: Record,
                   val title: String?, val headers: MutableList<Header>, val tags: MutableList<Label>)
