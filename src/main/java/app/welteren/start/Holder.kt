/*
 * Holds a shared, lazily built instance carrying an atomic flag and a config source that starts
 * null.
 */
package app.welteren.start

import java.util.concurrent.atomic.AtomicBoolean
import core.config.ConfigSource

class Holder {
    companion object {
        val cache by lazy { Holder() }
    }

    val initialized = AtomicBoolean(false)
    var source: ConfigSource? = null
}
