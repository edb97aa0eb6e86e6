package app.background.edit.listeners

import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

/**
 * 接收整数值但不做任何处理
 */
object NoOpIntegerConsumer2 : ValueConsumer<Int> {
    override fun accept(t: Int) {}
}
