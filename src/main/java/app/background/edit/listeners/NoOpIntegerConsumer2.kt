package app.background.edit.listeners

import app.reactive.ValueConsumer

/**
 * 接收整数值但不做任何处理
 */
object NoOpIntegerConsumer2 : ValueConsumer<Int> {
    override fun accept(t: Int) {}
}
