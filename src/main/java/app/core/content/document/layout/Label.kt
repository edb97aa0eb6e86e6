package app.core.content.document.layout

data class Label(var level: Int = 0, val text: String?, var visible: Boolean = false)
