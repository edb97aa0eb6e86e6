package app.lifecycle2.safe

import java.util.concurrent.atomic.AtomicBoolean

/** What the safety check answered: [started] once it passed, and the parameters it gave. */
object SafeBridge {
    class Params(val startLR: Boolean)

    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    @Volatile
    var params: Params? = null
}
