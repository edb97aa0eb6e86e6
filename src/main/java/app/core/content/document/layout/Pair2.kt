package app.core.content.document.layout

data class Pair2(val first: Stamp, val second: Revision)
