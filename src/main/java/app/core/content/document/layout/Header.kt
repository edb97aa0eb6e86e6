package app.core.content.document.layout

data class Header(var name: String?, var index: Int? = 0, var enabled: Boolean = false, var comment: String? = null)
