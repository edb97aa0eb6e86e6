/*
 * Holds an initialization flag as an AtomicBoolean that starts false, and offers a lazily created
 * shared instance through the companion's factory.
 */
package app.ad.startup

import O000O00O.o0oO0Ooo.oOo00Oo
import common.util.delegates.lazy.LazyDelegates
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager {
    @JvmField
    val initialized = AtomicBoolean(false)

    companion object {
        @JvmField
        val factory: Lazy<SessionManager> = LazyDelegates.lazyValue { SessionManager() }

        init {
            oOo00Oo.o0OoOO(byteArrayOf(), 28)
        }
    }
}
