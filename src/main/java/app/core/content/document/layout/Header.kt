package app.core.content.document.layout

data class Header(var name: String?, var index: Int? = 0, var enabled: Boolean = false, var comment: String? = null) {
    /** The character put in the open place (shown as its [comment]), as the quiz page names it. */
    var text: String?
        get() = comment
        set(value) { comment = value }
}
