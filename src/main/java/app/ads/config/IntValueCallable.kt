package app.ads.config

import java.util.concurrent.Callable

/**
 * A callable that returns a fixed int value.
 */
class IntValueCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }

}
typealias DefaultIntValue = IntValueCallable<Int>
