package app.core.content.document.layout

data class Label(var level: Int = 0, val text: String?, var visible: Boolean = false) {
    /** The character's place in the list ([level]), as the quiz page names it. */
    val position: Int get() = level
}
