/*
 * Integer consumer that discards every value it receives.
 */
package app.background.edit.listeners

import io.reactivex.rxjava3.functions.Consumer

/**
 * 接收整数值但不做任何处理
 */
object NoOpIntegerConsumer2 : Consumer<Int> {
    override fun accept(t: Int) {}
}
