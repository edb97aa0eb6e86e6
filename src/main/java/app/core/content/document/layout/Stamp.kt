package app.core.content.document.layout

import java.util.Date

data class Stamp(
        val millis: Long = Date().time,
        val scale: Int = 50,
        var offset: Int = 0,
        var step: Int = 0,
        var flags: Int = 0
) {
    /** The answers given today ([offset]; the day allows [scale]), as the quiz page names it. */
    var count: Int
        get() = offset
        set(value) { offset = value }
}
