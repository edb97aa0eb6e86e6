package app.ads.config

import java.util.concurrent.Callable

/** Callable that returns a constant value. */
class ConstantLongCallable<V>(@JvmField val initialValue: Long) : Callable<Long> {
    override fun call(): Long = initialValue
}
typealias DefaultLongValue = ConstantLongCallable<Long>
